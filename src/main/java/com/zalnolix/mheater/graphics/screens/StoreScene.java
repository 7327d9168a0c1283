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
import com.zalnolix.mheater.levels.LevelStorage;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;

public class StoreScene extends BaseScene {

	private static final int THIRD_WORLD = 2;
	private static final float BLANK_X_FACTOR = 0.65f;
	private static final int FOURTH_WORLD = 3;
	private static final int FIFTH_WORLD = 4;
	
	private static final int SIXTH_WORLD = 5;
	private static final int SEVENTH_WORLD = 6;
	
	
	public StoreScene(SpriteFactory spriteFactory) {
		super(spriteFactory);
		setTag(Graphics.STORE_SCENE);
	
		background = getSceneBackground();
		// Order matters: background must exist first because kolobok and suseky are positioned
		// from its size, and suseky must be set before createPurchaseItem uses it.
		createKolobok();
		suseky = createSuseky();

		
		RecyclableAdapter<ButtonSprite> thirdTable = createPurchaseItem(THIRD_WORLD, R.string.STORE_TABLE_3, 0.20f, 0.74f);
		RecyclableAdapter<ButtonSprite> fourthTable = createPurchaseItem(FOURTH_WORLD, R.string.STORE_TABLE_4, 0.50f, 0.74f);
		RecyclableAdapter<ButtonSprite> fifthTable = createPurchaseItem(FIFTH_WORLD, R.string.STORE_TABLE_5, 0.80f, 0.74f);
		
		RecyclableAdapter<ButtonSprite> sixTable = createPurchaseItem(SIXTH_WORLD, R.string.STORE_TABLE_6, 0.80f, 0.30f);
		RecyclableAdapter<ButtonSprite> seventhTable = createPurchaseItem(SEVENTH_WORLD, R.string.STORE_TABLE_7, 0.50f, 0.30f);
			
		suseky.attachChild(thirdTable.get());
		suseky.attachChild(fourthTable.get());
		suseky.attachChild(fifthTable.get());
		
		suseky.attachChild(sixTable.get());
		suseky.attachChild(seventhTable.get());
		
		// Children are re-sorted once, after all of them are attached, so the z-indices set above
		// take effect.
		sortChildren();
	}

	private RecyclableAdapter<ButtonSprite> createKolobok() {
		RecyclableAdapter<ButtonSprite> kolobok = spriteFactory.createButtonSprite(R.string.STORE_KOLOBOK);
		kolobok.setZIndex(15);
		kolobok.setPosition(background.getWidth() * 0.22f, background.getHeight() * 0.25f);
		kolobok.get().setTag(72);
		registerTouchArea(kolobok.get());
		attachChild(kolobok.get());
		
		Text text = spriteFactory.createText(SpriteFactory.VERSION_FONT, R.string.KOLOBOK_TEXT);
		text.setZIndex(16);
		text.setPosition(kolobok.getWidth() * 0.77f, kolobok.getHeight() * 0.28f);
		
		kolobok.attachChild(text);
		
		buttons.add(kolobok.get());
		
		return kolobok;
	}
	
	private RecyclableAdapter<HSprite> createSuseky() {
		RecyclableAdapter<HSprite> suseky = spriteFactory.createSprite(R.string.STORE_SUSEKY);
		suseky.setZIndex(10);
		suseky.setPosition(background.getWidth() * 0.5f, background.getHeight() * 0.42f);
		attachChild(suseky.get());	
		
		RecyclableAdapter<HSprite> openedDoorLeft = spriteFactory.createSprite(R.string.STORE_OPENED_DOOR);
		openedDoorLeft.setZIndex(11);
		openedDoorLeft.setFlippedHorizontal(true);
		openedDoorLeft.setPosition(suseky.getWidth() * -0.08f, suseky.getHeight() * 0.25f);
		suseky.attachChild(openedDoorLeft.get());
		
		RecyclableAdapter<HSprite> openedDoorRight = spriteFactory.createSprite(R.string.STORE_OPENED_DOOR);
		openedDoorRight.setZIndex(11);
		openedDoorRight.setPosition(suseky.getWidth() * 1.07f, suseky.getHeight() * 0.25f);
		suseky.attachChild(openedDoorRight.get());	
		
		RecyclableAdapter<HSprite> label = spriteFactory.createSprite(R.string.STORE_LABEL);
		label.setZIndex(11);
		label.setPosition(suseky.getWidth() * 0.5f, suseky.getHeight() * 1.13f);
		suseky.attachChild(label.get());	
		
		Text labelText = spriteFactory.createText(SpriteFactory.DIALOG_LARGE_FONT, R.string.STORE_LABEL_TEXT);
		labelText.setZIndex(12);
		labelText.setPosition(label.getWidth()* 0.5f, label.getHeight() * 0.5f);
		label.attachChild(labelText);
		
		return suseky;
	}
	
	private RecyclableAdapter<HSprite> getSceneBackground() {
		RecyclableAdapter<HSprite> background = spriteFactory.createSprite(R.string.STORE_BACKGROUND);
		background.get().setZIndex(0);		
		ScreenManager.setFullScreenSize(background.get());
		ScreenManager.setEntityGravity(background.get(), ScreenManager.Gravity.CENTER);
		attachChild(background.get());
		
		return background;
	}
	
	private RecyclableAdapter<ButtonSprite> createPurchaseItem(int world, int texture, float x, float y) {
		// The world index is used directly as an array index, so it must be smaller than the
		// number of worlds LevelStorage returns. The world's ID becomes the button's user data,
		// which lets the click handler find out which world was tapped.
		RecyclableAdapter<ButtonSprite> button = createItem(texture, 71, LevelStorage.getWorlds()[world].getID(), x, y);
		attachPurchaseItemOverlay(button, world);
		return button;
	}

	private void attachPurchaseItemOverlay(RecyclableAdapter<ButtonSprite> button, int world) {
		// Only worlds that are neither purchased nor enabled get a price tag and a click listener
		// via buttons. Owned worlds are darkened to 60% of their color, get the purchased overlay,
		// and are never added to buttons, so setListeners leaves them without a click handler.
		if (!Statistics.getInstance().isWorldPurchased(world) && !Statistics.getInstance().isWorldEnabled(world)) {			
			attachTablePrice(button, LevelStorage.getWorlds()[world].getID(), 0.7f, 0.12f);
			buttons.add(button.get());
		} else {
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
		
		if (price != null) {
			// Falls back to the generic purchase label when Statistics has no price for this SKU.
			text = spriteFactory.createText(SpriteFactory.VERSION_FONT, price);
		} else {
			text = spriteFactory.createText(SpriteFactory.VERSION_FONT, R.string.PURCHASE_TABLE);
		}
		
		// Shrinks the price text to fit 65% of the blank's width and never enlarges it. Example: a
		// blank 100 wide and text 80 wide gives factor 65/80 = 0.8125, so the text scale drops to
		// 0.8125 times its current value.
		float factor = priceBlank.getWidth() * BLANK_X_FACTOR / (text.getWidth() * text.getScaleX());
		if (factor < 1) {
			text.setScale(text.getScaleX() * factor);
		}
		
		text.setPosition(priceBlank.getWidth() * 0.46f, priceBlank.getHeight() * 0.48f);
		text.setRotation(-24);
		priceBlank.attachChild(text);
		
		priceBlank.setPosition(button.getWidth() * x, button.getHeight() * y);
		button.attachChild(priceBlank.get());	
	}
	
	private RecyclableAdapter<ButtonSprite> createItem(int texture, int tag, String userData, float x, float y) {
		RecyclableAdapter<ButtonSprite> button = createButton(texture, tag);
		// x and y are fractions of the suseky size, so suseky must be assigned before any item is
		// created.
		button.setPosition(suseky.getWidth() * x, suseky.getHeight() * y);
		button.get().setUserData(userData);
		return button;
	}
	
	private String getPrice(String id) {
		String SKU = PurchaseStorage.getDetails(id).getSKU();
		return Statistics.getInstance().getPurchasePrice(SKU);
	}
	
	protected RecyclableAdapter<ButtonSprite> createButton(int textureIndex, int tag) {
    	RecyclableAdapter<ButtonSprite> button = spriteFactory.createButtonSprite(textureIndex);
		registerTouchArea(button.get());
    	// A tag of 0 means the sprite keeps its default tag.
    	if (tag != 0) {
    		button.get().setTag(tag);
    	}
    	return button;
    }
	
	/**
	 * Call this only after construction, because buttons is filled by the constructor. closedDoor
	 * is never assigned in this class, so the door branch runs only if it has been set by other
	 * code.
	 */
	public void setListeners(Events events) {
		for (ButtonSprite button : buttons) {
			button.setOnClickListener(events);
		}
		if (closedDoor != null) {
			closedDoor.get().setListener(events);
			closedDoor.get().setTag(37);
			registerTouchArea(closedDoor.get());
		}
	}
	
	private final static float DARK_COEF = 0.6f;
	private final List<ButtonSprite> buttons = new ArrayList<ButtonSprite>();
	private final RecyclableAdapter<HSprite> background;
	private final RecyclableAdapter<HSprite> suseky;
	private RecyclableAdapter<HSprite> closedDoor;
}
