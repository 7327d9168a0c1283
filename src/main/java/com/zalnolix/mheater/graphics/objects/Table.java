/*
 * Builds a level-choice table: a sprite adapter around a background sprite that can be covered by
 * a lock overlay. Calling lock() first builds the overlay, which holds a lock image, a purchase
 * button and one extra element chosen by the table id. It then adds a price label when Statistics
 * returns a price for the SKU that PurchaseStorage gives for this id. setLockListener routes touch
 * events from these pieces to one Events listener, so it only reaches them when called after
 * lock(). The id string is set as user data on each interactive sprite, which lets the listener
 * tell tables apart.
 */
package com.zalnolix.mheater.graphics.objects;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.billing.PurchaseStorage;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.LevelChooseScene;

import org.andengine.entity.text.Text;

public class Table extends RecyclableAdapter<HSprite>{

    private SpriteFactory spriteFactory;
    private LevelChooseScene scene;
    /**
     * Table id, used to look up purchase details and to pick the extra overlay element, and set as
     * user data on the overlay sprites.
     */
    private String id;

    private boolean isLocked = false;
    /**
     * The overlay pieces stay null until lock() runs, so setLockListener checks lock and vkButton
     * for null before using them.
     */
    private RecyclableAdapter<HSprite> lock;
    private RecyclableAdapter<HSprite> button;
    private RecyclableAdapter<HSprite> vkButton;
    private RecyclableAdapter<HSprite> miniGamesButton;
    private RecyclableAdapter<HSprite> favouriteRecipes;
    private RecyclableAdapter<HSprite> birthdayRecipes;

    public Table(SpriteFactory spriteFactory, int background, LevelChooseScene levelChooseScene, String tableId){
        super(spriteFactory.createSprite(background).get());
        this.spriteFactory = spriteFactory;
        this.scene = levelChooseScene;
        this.id = tableId;
    }

    /**
     * Order matters here: createPriceLabel attaches its label to lock, which only
     * createOverlayLockImage assigns, so the overlay must be built first. isLocked is set only
     * here and is never cleared by the code shown.
     */
    public void lock(){
        createOverlayLockImage();
        String price = Statistics.getInstance().getPurchasePrice(PurchaseStorage.getDetails(id).getSKU());
        // A null price skips the label, but the overlay and purchase button are still shown.
        if(price != null){
            createPriceLabel(price);
        }
        isLocked = true;
    }

    /**
     * Builds the extra button for tables whose id is none of the three special ones, and only
     * while Statistics reports isVkPosted() as false. Unlike the other overlay pieces, it is
     * placed by the scene size and attached to the table itself rather than to the overlay
     * background.
     */
    private void createSocialNetButton() {
        if(!Statistics.getInstance().isVkPosted()) {
            vkButton = spriteFactory.createSprite(R.string.GET_FREE_BUTTON);
            vkButton.setZIndex(29);
            vkButton.get().setPosition(scene.getWidth() * 0.75f, scene.getHeight() * 0.55f);
            vkButton.setTag(80);
            vkButton.get().setUserData(id);
            scene.markToRecycleWhenUnload(vkButton);
            scene.registerTouchArea(vkButton.get());
            attachChild(vkButton.get());
            Text getFree = spriteFactory.createText(SpriteFactory.LABEL_FONT, R.string.GET_FREE);
            // The text only shrinks to fit 55% of the button width. A 100-wide button with 80-wide
            // text gives 55/80 = 0.6875, while 40-wide text gives 1.375 and keeps its size.
            float scale = vkButton.getWidth() * 0.55f / getFree.getWidth();
            if (scale < 1) {
                getFree.setScale(scale);
            }
            getFree.setRotation(-17.0f);
            getFree.setPosition(vkButton.getWidth() * 0.4f, vkButton.getHeight() * 0.38f);
            vkButton.attachChild(getFree);
        }
    }

    /**
     * Hangs a label sprite off the lock image, offset to the left and upward from it, and puts the
     * tilted price text inside.
     */
    private RecyclableAdapter<HSprite> createPriceLabel(String priceString){
        RecyclableAdapter<HSprite> background = spriteFactory.createSprite(R.string.LOCK_LABEL);
        background.setZIndex(27);
        background.get().setPosition(lock.getWidth() * -0.6f, lock.getHeight() * 0.9f);
        lock.attachChild(background.get());
        Text price = spriteFactory.createText(SpriteFactory.LABEL_FONT, priceString);
        // Fits the text's drawn width into 80% of the label. A 200-wide label with 250-wide text
        // at scale 1 gives 160/250 = 0.64; a wider label leaves the text unscaled.
        float scale = background.getWidth() * 0.8f / (price.getWidth() * price.getScaleX());
        if(scale < 1) {
            price.setScale(background.getScaleX() * scale);
        }
        price.setPosition(background.getWidth() * 0.5f, background.getHeight() * 0.55f);
        price.setRotation(-17.0f);
        background.attachChild(price);
        return background;
    }

    /**
     * Stacks the overlay: a padding sprite is placed on the table, and the lock image and purchase
     * button become its children, positioned by its size. All three carry the same tag and user
     * data, and only lock and button are registered as touch areas.
     */
    private RecyclableAdapter<HSprite> createOverlayLockImage() {
        final RecyclableAdapter<HSprite> background = spriteFactory.createSprite(R.string.LOCK_PADDING);
        background.setZIndex(25);
        background.setPosition(getWidth() * 0.5f,getHeight() * 0.6f);
        background.setTag(41);
        background.get().setUserData(id);
        scene.markToRecycleWhenUnload(background);

        lock = spriteFactory.createSprite(R.string.TABLE_LOCK);
        lock.setZIndex(30);
        lock.setPosition(background.getWidth() * 0.5f, background.getHeight() * 0.55f);
        lock.setTag(41);
        lock.get().setUserData(id);
        scene.markToRecycleWhenUnload(lock);
        scene.registerTouchArea(lock.get());

        button = spriteFactory.createSprite(R.string.PURCHASE_BUTTON);
        button.setZIndex(30);
        button.setPosition(background.getWidth() * 0.5f, background.getHeight() * 0.25f);
        button.setTag(41);
        button.get().setUserData(id);
        scene.markToRecycleWhenUnload(button);
        scene.registerTouchArea(button.get());

        Text purchase = spriteFactory.createText(SpriteFactory.WORLD_WIN_FONT, R.string.PURCHASE_TABLE);
        purchase.setPosition(button.getWidth() * 0.5f, button.getHeight() * 0.5f);
        button.attachChild(purchase);

        // Three sprites are built from the same icon at the same spot, and the id branch below
        // attaches at most one of them.
        miniGamesButton = spriteFactory.createSprite(R.string.TABLE_5_MINI_GAME_ICON);
        miniGamesButton.setZIndex(30);
        miniGamesButton.setPosition(background.getWidth() * 0.95f, background.getHeight() * 0.5f);
        miniGamesButton.setTag(102);
        miniGamesButton.get().setUserData(id);

        favouriteRecipes = spriteFactory.createSprite(R.string.TABLE_5_MINI_GAME_ICON);
        favouriteRecipes.setZIndex(30);
        favouriteRecipes.setPosition(background.getWidth() * 0.95f, background.getHeight() * 0.5f);
        favouriteRecipes.setTag(102);
        favouriteRecipes.get().setUserData(id);

        birthdayRecipes = spriteFactory.createSprite(R.string.TABLE_5_MINI_GAME_ICON);
        birthdayRecipes.setZIndex(30);
        birthdayRecipes.setPosition(background.getWidth() * 0.95f, background.getHeight() * 0.5f);
        birthdayRecipes.setTag(102);
        birthdayRecipes.get().setUserData(id);

        scene.markToRecycleWhenUnload(lock);

        Text funnyMiniGames = spriteFactory.createText(SpriteFactory.MINI_GAMES_FONT, R.string.FUNNY_MINI_GAMES);
        funnyMiniGames.setPosition(miniGamesButton.getWidth()*0.55f, miniGamesButton.getHeight()*0.45f);
        funnyMiniGames.setRotation(-19f);
        miniGamesButton.attachChild(funnyMiniGames);

        Text favourite = spriteFactory.createText(SpriteFactory.MINI_GAMES_FONT, R.string.FAVOURITE_RECIPES);
        favourite.setPosition(favouriteRecipes.getWidth()*0.55f, favouriteRecipes.getHeight()*0.45f);
        favourite.setRotation(-19f);
        favourite.setScale(favourite.getScaleX() * 0.9f);
        favouriteRecipes.attachChild(favourite);

        Text birthday = spriteFactory.createText(SpriteFactory.MINI_GAMES_FONT, R.string.BIRTHDAY_RECIPES);
        birthday.setPosition(birthdayRecipes.getWidth()*0.55f, birthdayRecipes.getHeight()*0.45f);
        birthday.setRotation(-19f);
        birthday.setScale(birthday.getScaleX() * 0.9f);
        birthdayRecipes.attachChild(birthday);

        background.attachChild(lock.get());
        background.attachChild(button.get());
        // The id picks the extra element. Any id not listed gets the social button instead, which
        // is attached to the table rather than to the overlay.
        if(id.equals("christmasTable")){
            background.attachChild(miniGamesButton.get());
        }else if(id.equals("springTable")){
            background.attachChild(favouriteRecipes.get());
        }else if(id.equals("birthdayTable")){
            background.attachChild(birthdayRecipes.get());
        }else{
            createSocialNetButton();
        }

        // Attaching the background to the table is what puts the overlay on screen; until this
        // line its children hang off a detached sprite.
        this.attachChild(background.get());
        return lock;
    }

    /**
     * The listener can only be wired after lock() has created the sprites. Because button is
     * created together with lock, checking lock covers both. The social button may be absent even
     * after lock(), so it has its own check.
     */
    public void setLockListener(Events listener) {
        if (null != lock) {
            lock.get().setListener(listener);
            button.get().setListener(listener);
        }
        if(vkButton != null){
            vkButton.get().setListener(listener);
        }
    }

    public boolean isLocked() {
        return isLocked;
    }
}
