/*
 * Builds the store screen: a full-screen background, a touchable kolobok button with a caption,
 * and a suseky sprite holding two open doors, a titled label and five purchase buttons for the
 * worlds at indices 2 to 6. Each purchase button stores its world's ID as user data. A world that
 * is neither purchased nor enabled gets a price tag and goes into the buttons list. Any other
 * world is dimmed and covered with a purchased mark. After construction, setListeners hands one
 * Events handler to every listed button.
 */
package com.zalnolix.mheater.graphics.screens;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.billing.PurchaseStorage;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.BaseScene;
import com.zalnolix.mheater.graphics.screens.layout.StoreSceneLayout;
import com.zalnolix.mheater.levels.LevelStorage;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;

public class StoreScene extends BaseScene {

	/**
	 * These are zero-based indices into LevelStorage.getWorlds(), so THIRD_WORLD is index 2.
	 */
	private static final int THIRD_WORLD = 2;
	/**
	 * This is the share of the price blank's width that the price text may fill before it is
	 * scaled down.
	 */
	private static final float BLANK_X_FACTOR = 0.65f;
	private static final int FOURTH_WORLD = 3;
	private static final int FIFTH_WORLD = 4;
	
	private static final int SIXTH_WORLD = 5;
	private static final int SEVENTH_WORLD = 6;
	
	
	public StoreScene(SpriteFactory spriteFactory) {
		super(spriteFactory);
		setTag(Graphics.STORE_SCENE);
	
		// The order matters. background must be assigned first because createKolobok and
		// createSuseky size their positions from it. suseky must be assigned before
		// createPurchaseItem, since createItem positions buttons relative to it.
		background = getSceneBackground();
		createKolobok();
		suseky = createSuseky();

		
		// The column and row constants are fractions of the suseky's size. The third to fifth
		// worlds fill the first row, while the sixth and seventh go in the third and second
		// columns of the second row.
		RecyclableAdapter<ButtonSprite> thirdTable = createPurchaseItem(THIRD_WORLD, R.string.STORE_TABLE_3, StoreSceneLayout.FIRST_COLUMN, StoreSceneLayout.FIRST_ROW);
		RecyclableAdapter<ButtonSprite> fourthTable = createPurchaseItem(FOURTH_WORLD, R.string.STORE_TABLE_4, StoreSceneLayout.SECOND_COLUMN, StoreSceneLayout.FIRST_ROW);
		RecyclableAdapter<ButtonSprite> fifthTable = createPurchaseItem(FIFTH_WORLD, R.string.STORE_TABLE_5, StoreSceneLayout.THIRD_COLUMN, StoreSceneLayout.FIRST_ROW);
		
		RecyclableAdapter<ButtonSprite> sixTable = createPurchaseItem(SIXTH_WORLD, R.string.STORE_TABLE_6, StoreSceneLayout.THIRD_COLUMN, StoreSceneLayout.SECOND_ROW);
		RecyclableAdapter<ButtonSprite> seventhTable = createPurchaseItem(SEVENTH_WORLD, R.string.STORE_TABLE_7, StoreSceneLayout.SECOND_COLUMN, StoreSceneLayout.SECOND_ROW);
			
		suseky.attachChild(thirdTable.get());
		suseky.attachChild(fourthTable.get());
		suseky.attachChild(fifthTable.get());
		
		suseky.attachChild(sixTable.get());
		suseky.attachChild(seventhTable.get());
		
		// This re-sorts the direct children by the z-indices set on them above.
		sortChildren();
	}

	private RecyclableAdapter<ButtonSprite> createKolobok() {
		RecyclableAdapter<ButtonSprite> kolobok = spriteFactory.createButtonSprite(R.string.STORE_KOLOBOK);
		kolobok.setZIndex(StoreSceneLayout.KOLOBOK_Z_INDEX);
		// The position is a fraction of the background's size, so the kolobok moves with the
		// screen-sized background.
		kolobok.setPosition(background.getWidth() * StoreSceneLayout.KOLOBOK_X, background.getHeight() * StoreSceneLayout.KOLOBOK_Y);
		kolobok.get().setTag(72);
		registerTouchArea(kolobok.get());
		attachChild(kolobok.get());
		
		Text text = spriteFactory.createText(SpriteFactory.VERSION_FONT, R.string.KOLOBOK_TEXT);
		text.setZIndex(StoreSceneLayout.KOLOBOK_TEXT_Z_INDEX);
		// The caption is a child of the kolobok, so this position is relative to the kolobok's own
		// width and height.
		text.setPosition(kolobok.getWidth() * StoreSceneLayout.KOLOBOK_TEXT_X, kolobok.getHeight() * StoreSceneLayout.KOLOBOK_TEXT_Y);
		
		kolobok.attachChild(text);
		
		// Adding the kolobok to buttons is what lets setListeners attach the click handler to it.
		buttons.add(kolobok.get());
		
		return kolobok;
	}
	
	private RecyclableAdapter<HSprite> createSuseky() {
		RecyclableAdapter<HSprite> suseky = spriteFactory.createSprite(R.string.STORE_SUSEKY);
		suseky.setZIndex(StoreSceneLayout.SUSEKY_Z_INDEX);
		suseky.setPosition(background.getWidth() * StoreSceneLayout.SUSEKY_X, background.getHeight() * StoreSceneLayout.SUSEKY_Y);
		attachChild(suseky.get());	
		
		RecyclableAdapter<HSprite> openedDoorLeft = spriteFactory.createSprite(R.string.STORE_OPENED_DOOR);
		openedDoorLeft.setZIndex(StoreSceneLayout.DOORS_Z_INDEX);
		// Both doors use the same texture, and the left one is mirrored to face the other way.
		openedDoorLeft.setFlippedHorizontal(true);
		openedDoorLeft.setPosition(suseky.getWidth() * StoreSceneLayout.OPENED_DOOR_LEFT_X, suseky.getHeight() * StoreSceneLayout.OPENED_DOOR_LEFT_Y);
		suseky.attachChild(openedDoorLeft.get());
		
		RecyclableAdapter<HSprite> openedDoorRight = spriteFactory.createSprite(R.string.STORE_OPENED_DOOR);
		openedDoorRight.setZIndex(StoreSceneLayout.DOORS_Z_INDEX);
		openedDoorRight.setPosition(suseky.getWidth() * StoreSceneLayout.OPENED_DOOR_RIGHT_X, suseky.getHeight() * StoreSceneLayout.OPENED_DOOR_RIGHT_Y);
		suseky.attachChild(openedDoorRight.get());	
		
		RecyclableAdapter<HSprite> label = spriteFactory.createSprite(R.string.STORE_LABEL);
		label.setZIndex(StoreSceneLayout.LABEL_Z_INDEX);
		label.setPosition(suseky.getWidth() * StoreSceneLayout.LABEL_X, suseky.getHeight() * StoreSceneLayout.LABEL_Y);
		suseky.attachChild(label.get());	
		
		Text labelText = spriteFactory.createText(SpriteFactory.DIALOG_LARGE_FONT, R.string.STORE_LABEL_TEXT);
		labelText.setZIndex(StoreSceneLayout.TEXT_Z_INDEX);
		labelText.setPosition(label.getWidth()* StoreSceneLayout.TEXT_X, label.getHeight() * StoreSceneLayout.TEXT_Y);
		label.attachChild(labelText);
		
		return suseky;
	}
	
	private RecyclableAdapter<HSprite> getSceneBackground() {
		RecyclableAdapter<HSprite> background = spriteFactory.createSprite(R.string.STORE_BACKGROUND);
		background.get().setZIndex(StoreSceneLayout.BACKGROUND_Z_INDEX);		
		ScreenManager.setFullScreenSize(background.get());
		ScreenManager.setEntityGravity(background.get(), ScreenManager.Gravity.CENTER);
		attachChild(background.get());
		
		return background;
	}
	
	private RecyclableAdapter<ButtonSprite> createPurchaseItem(int world, int texture, float x, float y) {
		// Every purchase button gets tag 71, and its user data is the world's ID from
		// LevelStorage.
		RecyclableAdapter<ButtonSprite> button = createItem(texture, 71, LevelStorage.getWorlds()[world].getID(), x, y);
		attachPurchaseItemOverlay(button, world);
		return button;
	}

	private void attachPurchaseItemOverlay(RecyclableAdapter<ButtonSprite> button, int world) {
		// Only worlds that are neither purchased nor enabled get a price and join buttons, so only
		// they receive the Events listener. Purchased or enabled worlds stay touch-registered but
		// get no handler from this scene.
		if (!Statistics.getInstance().isWorldPurchased(world) && !Statistics.getInstance().isWorldEnabled(world)) {			
			attachTablePrice(button, LevelStorage.getWorlds()[world].getID(), StoreSceneLayout.PRICE_X, StoreSceneLayout.PRICE_Y);
			buttons.add(button.get());
		} else {
			// The purchased mark is centred on the button. Each colour channel is multiplied by
			// DARK_COEF, so a white button (1, 1, 1) becomes (0.6, 0.6, 0.6).
			RecyclableAdapter<HSprite> overlay = spriteFactory.createSprite(R.string.STORE_PURCHASED);
			overlay.setPosition(button.getWidth() / 2f, button.getHeight() / 2f);
			
			button.get().setColor(
				button.get().getRed() * DARK_COEF,
				button.get().getGreen() * DARK_COEF,
				button.get().getBlue() * DARK_COEF
			);
			
			button.attachChild(overlay.get());
		}	
	}
	
	private void attachTablePrice(RecyclableAdapter<ButtonSprite> button,
			String id, float x, float y) {
		RecyclableAdapter<HSprite> priceBlank = spriteFactory.createSprite(R.string.PRICE_BLANK);
		
		String price = getPrice(id);
		Text text = null;
		
		// A null price, meaning none is stored for the SKU, falls back to the PURCHASE_TABLE
		// string.
		if (price != null) {
			text = spriteFactory.createText(SpriteFactory.VERSION_FONT, price);
		} else {
			text = spriteFactory.createText(SpriteFactory.VERSION_FONT, R.string.PURCHASE_TABLE);
		}
		
		// This shrinks the text so its scaled width is at most 65% of the blank. For example, with
		// a 100-wide blank and 80-wide text at scale 1, the factor is 65 / 80 = 0.8125, giving a
		// width of 65. A factor of 1 or more leaves the text as it is, so it is never enlarged.
		float factor = priceBlank.getWidth() * BLANK_X_FACTOR / (text.getWidth() * text.getScaleX());
		if (factor < 1) {
			text.setScale(text.getScaleX() * factor);
		}
		
		text.setPosition(priceBlank.getWidth() * StoreSceneLayout.PRICE_TEXT_X, priceBlank.getHeight() * StoreSceneLayout.PRICE_TEXT_Y);
		text.setRotation(StoreSceneLayout.PRICE_ROTATION);
		priceBlank.attachChild(text);
		
		// x and y are fractions of the button's size, and the blank moves with the button as its
		// child.
		priceBlank.setPosition(button.getWidth() * x, button.getHeight() * y);
		button.attachChild(priceBlank.get());	
	}
	
	private RecyclableAdapter<ButtonSprite> createItem(int texture, int tag, String userData, float x, float y) {
		RecyclableAdapter<ButtonSprite> button = createButton(texture, tag);
		button.setPosition(suseky.getWidth() * x, suseky.getHeight() * y);
		button.get().setUserData(userData);
		return button;
	}
	
	private String getPrice(String id) {
		// The world ID maps to its SKU, and the stored price for that SKU may be null, which
		// attachTablePrice handles.
		String SKU = PurchaseStorage.getDetails(id).getSKU();
		return Statistics.getInstance().getPurchasePrice(SKU);
	}
	
	protected RecyclableAdapter<ButtonSprite> createButton(int textureIndex, int tag) {
    	RecyclableAdapter<ButtonSprite> button = spriteFactory.createButtonSprite(textureIndex);
		registerTouchArea(button.get());
    	// A tag of 0 leaves the button's default tag untouched.
    	if (tag != 0) {
    		button.get().setTag(tag);
    	}
    	return button;
    }
	
	public void setListeners(Events events) {
		// Call this after construction. Only buttons collected in the constructor get the handler.
		for (ButtonSprite button : buttons) {
			button.setOnClickListener(events);
		}
		// closedDoor gets the listener, the DOORS tag and touch registration only when it is set.
		if (closedDoor != null) {
			closedDoor.get().setListener(events);
			closedDoor.get().setTag(Events.DOORS);
			registerTouchArea(closedDoor.get());
		}
	}
	
	/**
	 * This factor is applied to each colour channel of an owned world's button.
	 */
	private final static float DARK_COEF = 0.6f;
	private final List<ButtonSprite> buttons = new ArrayList<ButtonSprite>();
	private final RecyclableAdapter<HSprite> background;
	private final RecyclableAdapter<HSprite> suseky;
	private RecyclableAdapter<HSprite> closedDoor;
}
