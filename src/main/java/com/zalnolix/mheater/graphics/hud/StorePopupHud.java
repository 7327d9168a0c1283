/*
 * Shows a purchase dialog for one store table, chosen by the userData key passed to the
 * constructor. createPopup looks up the popup texture and description text for that key, adds a
 * buy button that holds the key as user data, and has attachTablePrice label it with a store price
 * or a generic purchase caption. The constructor then pins the back button to the popup's corner.
 * It calls sortChildren last, so the EXIT_INDEX and POPUP_INDEX z-orders apply.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.billing.PurchaseStorage;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.StorePopupHudLayout;

import java.util.HashMap;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;

public class StorePopupHud extends BaseDialogHud {

    public StorePopupHud(SpriteFactory spriteFactory, String userData) {
        super(spriteFactory);

        setTag(Graphics.STORE_POPUP_SCENE);
        RecyclableAdapter<ButtonSprite> exitButton = createButton(R.string.COMMON_BACK_BUTTON, Events.BACK_BUTTON);
        exitButton.get().setUserData(Graphics.STORE_POPUP_SCENE);
        exitButton.setZIndex(StorePopupHudLayout.EXIT_INDEX);
        registerButton(exitButton.get());
        RecyclableAdapter<HSprite> popup = createPopup(userData);

        // Placing the back button takes two steps. First its position moves out from the popup's
        // position by half the popup's zoomed width and height, then back inward by half the
        // button's own zoomed size. Example with zoom 1: a popup at (400, 240) sized 300 by 200
        // gives (250, 340), and a 40 by 40 button then ends at (270, 320).
        exitButton.setPosition(popup.getX() - popup.getWidth() * 0.5f * Properties.getZoomFactor(),
                popup.getY() + popup.getHeight() * 0.5f * Properties.getZoomFactor());
        exitButton.setPosition(exitButton.getX() + exitButton.getWidth() * 0.5f * Properties.getZoomFactor(),
                exitButton.getY() - exitButton.getHeight() * 0.5f * Properties.getZoomFactor());
        sortChildren();
    }

    private RecyclableAdapter<HSprite> createPopup(String userData) {
        int textureId = getTextureId(userData);

        RecyclableAdapter<HSprite> popup = createCenteredDialog(textureId);
        Text text = spriteFactory.createText(SpriteFactory.STORE_FONT, getTextId(userData));
        text.setPosition(popup.getWidth() * StorePopupHudLayout.TEXT_X, popup.getHeight() * StorePopupHudLayout.TEXT_Y);
        popup.attachChild(text);

        RecyclableAdapter<ButtonSprite> buyButton = spriteFactory.createButtonSprite(0);
        buyButton.setTag(73);
        buyButton.setPosition(popup.getWidth() * StorePopupHudLayout.BUTTON_X, popup.getHeight() * StorePopupHudLayout.BUTTON_Y);
        buyButton.get().setUserData(userData);
        registerTouchArea(buyButton.get());
        registerButton(buyButton.get());
        popup.attachChild(buyButton.get());

        popup.setZIndex(StorePopupHudLayout.POPUP_INDEX);

        attachTablePrice(buyButton, userData);
        return popup;
    }

    /**
     * The key must be one of the three table names. For any other value get returns null, which
     * throws NullPointerException when unboxed to int; getTextId has the same precondition.
     */
    private int getTextureId(String userData) {
        HashMap<String, Integer> textures = new HashMap<String, Integer>();
        textures.put("europeanTable", 0);
        textures.put("dessertTable", 0);
        textures.put("christmasTable", 0);

        return textures.get(userData);
    }

    private int getTextId(String userData) {
        HashMap<String, Integer> texts = new HashMap<String, Integer>();
        texts.put("europeanTable", R.string.TABLE_3_TEXT);
        texts.put("dessertTable", R.string.TABLE_4_TEXT);
        texts.put("christmasTable", R.string.TABLE_5_TEXT);

        return texts.get(userData);
    }

    private void attachTablePrice(RecyclableAdapter<ButtonSprite> buyButton, String userData) {
        String tablePrice = null;
        if(userData != "fullVersion") {
            tablePrice = getPrice(userData);
        }
        Text priceText = null;
        if (tablePrice != null) {
            priceText = spriteFactory.createText(SpriteFactory.STORE_FONT, tablePrice);

            // Shrinks the price to fit TEXT_FACTOR of the button width but never enlarges it.
            // Example: a button 200 wide with factor 0.5 leaves 100, so text 150 wide gets scale
            // 0.67, while text 80 wide gives 1.25 and keeps its size.
            float scaleFactor = (buyButton.getWidth() * StorePopupHudLayout.TEXT_FACTOR) / priceText.getWidth();
            if (scaleFactor < 1.0f) {
                priceText.setScale(scaleFactor);
            }
        } else {
            // When no price is known, a generic purchase caption replaces the price, without the
            // fit-to-width scaling.
            priceText = spriteFactory.createText(SpriteFactory.STORE_FONT, R.string.PURCHASE_TABLE);
        }

        priceText.setPosition(buyButton.getWidth() * StorePopupHudLayout.PRICE_X, buyButton.getHeight() * StorePopupHudLayout.PRICE_Y);
        buyButton.attachChild(priceText);
    }

    /**
     * Maps the table key to its purchase details, then looks up the price stored in Statistics by
     * SKU. A null result makes the caller fall back to the generic caption.
     */
    private String getPrice(String userData) {
        String SKU = PurchaseStorage.getDetails(userData).getSKU();
        return Statistics.getInstance().getPurchasePrice(SKU);
    }
}
