/*
 * Builds the pause overlay: a translucent white dialog with continue, sound, recipe-sound and exit
 * buttons stacked in rows around the screen center. Outside the full version it also adds one
 * advertise button on the right. The constructor must create the buttons before updateLayout
 * positions them, and must add any advertise sprite before sortChildren so its z-index of 10000
 * puts it above the menu. Each sound setting is a pair of sprites that share one event code and
 * one row, and the ISoundStateChangeable getters return both sprites of each pair. The
 * recipe-sound row appears only for the "ru" locale.
 */
package com.zalnolix.mheater.graphics.hud;

import android.graphics.Bitmap;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.App;
import com.zalnolix.mheater.MultiScreenActivity;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;
import com.zalnolix.mheater.graphics.hud.layout.PauseSceneHudLayout;
import com.zalnolix.mheater.net.AdDownload;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class PauseSceneHud extends BaseDialogHud implements ISoundStateChangeable {
    public static final String PAUSE_SCENE = "pauseScene";

    private RecyclableAdapter<ButtonSprite> continueItem;
    private RecyclableAdapter<ButtonSprite> exitItem;
    private RecyclableAdapter<ButtonSprite> soundDisabledButton;
    private RecyclableAdapter<ButtonSprite> soundEnabledButton;
    private RecyclableAdapter<ButtonSprite> soundRecipeButtonDisabled;
    private RecyclableAdapter<ButtonSprite> soundRecipeButtonEnabled;

    private final Random random = new Random();
    private final List<RecyclableAdapter<ButtonSprite>> advertiseSprites = new ArrayList<RecyclableAdapter<ButtonSprite>>();

    public PauseSceneHud(MultiScreenActivity app, SpriteFactory spriteFactory) {
        super(spriteFactory);
        setTag(6);
        setBackgroundProperties();
        createItems();
        // The locale is read once here; it picks both the layout and the language of the bundled
        // advertise texture.
        String locale = Statistics.getInstance().getLocale();
        updateLayout(locale);

        //if non paid version is installed, add KA advertise
        if (!Properties.isFullVersion()) {
            // A downloaded ad takes precedence. The bundled advertise is used only when no
            // downloaded ad exists, its package string resource is non-empty, and that package is
            // not installed.
            AdDownload.AdInfo adInfo = AdDownload.get().getAdInfo();
            if (adInfo != null) {
                addDownloadedAd(adInfo);
            } else if (!App.getRes().getString(R.string.KIDS_ADVENTURE_PACKAGE).equals("")
                    && !app.appIsInstalled(App.getRes().getString(R.string.KIDS_ADVENTURE_PACKAGE))) {
                int advertiseTextureId;
                if (locale.equals("ru")) {
                    advertiseTextureId = R.string.ADVERTISE_KA_RU;
                } else {
                    advertiseTextureId = R.string.ADVERTISE_KA_EN;
                }

                addRightAdvertise(advertiseTextureId, R.string.KIDS_ADVENTURE_PACKAGE);
            }
        }
        // Must run after every child is attached, so the z-indices set on the advertise sprites
        // take effect in drawing order.
        sortChildren();
    }

    private void setBackgroundProperties() {
        setBackgroundColor(Color.WHITE);
        setBackgroundAlpha(PauseSceneHudLayout.BACKGROUND_ALPHA);
    }

    private void createItems() {
        continueItem = createPauseItem(Events.CONTINUE_PAUSE, R.string.PAUSE_CONTINUE,
                R.string.PAUSE_CONTINUE_TEXT);
        registerButton(continueItem.get());

        soundDisabledButton = createPauseItem(Events.SOUND_CHANGE_BUTTON, R.string.PAUSE_SOUND_PRESSED,
                R.string.PAUSE_TURN_SOUND_ON);
        // All four sound sprites carry PAUSE_SCENE as user data; the continue and exit items carry
        // none.
        soundDisabledButton.get().setUserData(PAUSE_SCENE);
        registerButton(soundDisabledButton.get());

        soundEnabledButton = createPauseItem(Events.SOUND_CHANGE_BUTTON, R.string.PAUSE_SOUND,
                R.string.PAUSE_TURN_SOUND_OFF);
        soundEnabledButton.get().setUserData(PAUSE_SCENE);
        registerButton(soundEnabledButton.get());

        soundRecipeButtonDisabled = createPauseItem(Events.SOUND_RECIPE_BUTTON, R.string.PAUSE_SOUND_PRESSED,
                R.string.PAUSE_TURN_RECIPE_SOUND_ON);
        soundRecipeButtonDisabled.get().setUserData(PAUSE_SCENE);
        registerButton(soundRecipeButtonDisabled.get());

        soundRecipeButtonEnabled = createPauseItem(Events.SOUND_RECIPE_BUTTON, R.string.PAUSE_SOUND,
                R.string.PAUSE_TURN_RECIPE_SOUND_OFF);
        soundRecipeButtonEnabled.get().setUserData(PAUSE_SCENE);
        registerButton(soundRecipeButtonEnabled.get());

        exitItem = createPauseItem(Events.EXIT_PAUSE, R.string.PAUSE_EXIT, R.string.PAUSE_EXIT_TEXT);
        registerButton(exitItem.get());
    }

    public void updateLayout(String locale) {
        // Rows are centered on CENTER_Y. With the recipe row, four items sit at rows -1.5, -0.5,
        // 0.5 and 1.5; without it, three sit at -1, 0 and 1, so the stack stays symmetric either
        // way. Both sprites of a sound pair get the same row.
        if (locale.equals("ru")) {
            // Both recipe sprites are made visible; this method does not choose which sprite of
            // the pair shows.
            soundRecipeButtonEnabled.setVisible(true);
            soundRecipeButtonDisabled.setVisible(true);

            float position = -1.5f;
            setItemPosition(continueItem.get(), position);
            position++;
            setItemPosition(soundEnabledButton.get(), position);
            setItemPosition(soundDisabledButton.get(), position);
            position++;
            setItemPosition(soundRecipeButtonEnabled.get(), position);
            setItemPosition(soundRecipeButtonDisabled.get(), position);
            position++;
            setItemPosition(exitItem.get(), position);
        } else {
            // The hidden recipe sprites keep whatever position they had, because only the visible
            // rows are laid out below.
            soundRecipeButtonEnabled.setVisible(false);
            soundRecipeButtonDisabled.setVisible(false);

            float position = -1;
            setItemPosition(continueItem.get(), position);
            position++;
            setItemPosition(soundEnabledButton.get(), position);
            setItemPosition(soundDisabledButton.get(), position);
            position++;
            setItemPosition(exitItem.get(), position);
        }
    }

    /**
     * Turns a row index into a y coordinate from the button's scaled height, so spacing follows
     * any scale on the form. Example: height 80 and scaleY 1 at row -1.5 give offsetY =
     * ITEM_SPACING_FACTOR * -120, so y is larger than CENTER_Y; positive rows give a smaller y.
     * All rows share CENTER_X.
     */
    private void setItemPosition(ButtonSprite button, float rowPosition) {
        float buttonFormHeight = button.getHeight() * button.getScaleY();
        float offsetY = PauseSceneHudLayout.ITEM_SPACING_FACTOR * rowPosition * buttonFormHeight;
        button.setPosition(HudLayout.CENTER_X, HudLayout.CENTER_Y - offsetY);
    }

    /**
     * Builds one item as a three-level tree: the shared button form, an icon centered on the form,
     * and a label centered on the icon. Positions are local to each parent, hence half of the
     * parent's own width and height. Only the form is returned, so moving it moves the icon and
     * label too.
     */
    private RecyclableAdapter<ButtonSprite> createPauseItem(int buttonCode, int picture, int text) {
        RecyclableAdapter<ButtonSprite> buttonForm = createButton(R.string.PAUSE_BUTTON_FORM, buttonCode);

        RecyclableAdapter<HSprite> item = spriteFactory.createSprite(picture);
        item.get().setPosition(0.5f * buttonForm.get().getWidth(),
                buttonForm.get().getHeight() * 0.5f);

        Text itemText = spriteFactory.createText(SpriteFactory.PAUSE_FONT, text);
        itemText.setPosition(0.5f * item.get().getWidth(), item.get().getHeight() * 0.5f);
        item.get().attachChild(itemText);

        buttonForm.get().attachChild(item.get());
        return buttonForm;
    }

    /**
     * Both the bitmap and the package string must be non-null, otherwise nothing is added. The
     * package string becomes the sprite's user data, whereas bundled advertises store a string
     * resource instead.
     */
    private void addDownloadedAd(AdDownload.AdInfo adInfo) {
        if (adInfo != null) {
            String appPackage = adInfo.getPackageString();
            Bitmap bitmap = adInfo.getBitmap();
            if (bitmap != null && appPackage != null) {
                RecyclableAdapter<ButtonSprite> advertise = spriteFactory
                        .createButtonSpriteFromBitmap(adInfo.getBitmap());
                advertise.get().setPosition(HudLayout.RIGHT_ADVERTISE_X, HudLayout.CENTER_Y);
                advertise.get().setTag(Events.ADVERTISE);
                attachChild(advertise.get());
                registerTouchArea(advertise.get());

                advertise.get().setUserData(appPackage);
                registerButton(advertise.get());
                // The high z-index keeps the ad above the menu items once sortChildren runs in the
                // constructor.
                advertise.get().setZIndex(10000);
                advertise.get().setX(HudLayout.RIGHT_ADVERTISE_X);
            }
        }
    }

    private void addAdvertiseToRotate(int advertiseTextureId, int linkAddressId) {
        advertiseSprites.add(addAdvertise(advertiseTextureId, linkAddressId));
    }

    /**
     * Shared by both bundled-advertise paths: creates the sprite with the ADVERTISE event, stores
     * the link resource string as user data and registers it, leaving horizontal placement to the
     * caller.
     */
    private RecyclableAdapter<ButtonSprite> addAdvertise(int advertiseTextureId, int linkAddressId) {
        RecyclableAdapter<ButtonSprite> advertise = createAdvertise(advertiseTextureId, Events.ADVERTISE);
        advertise.get().setUserData(App.getRes().getString(linkAddressId));
        registerButton(advertise.get());
        advertise.get().setZIndex(10000);
        return advertise;
    }

    private void addRightAdvertise(int advertiseTextureId, int linkAddressId) {
        RecyclableAdapter<ButtonSprite> advertise = addAdvertise(advertiseTextureId, linkAddressId);
        advertise.get().setX(HudLayout.RIGHT_ADVERTISE_X);
    }

    /**
     * Hides every sprite in the rotation list, then shows one chosen uniformly at random, which
     * may be the one shown before. An empty list does nothing. Sprites placed by addRightAdvertise
     * or addDownloadedAd never enter this list, so they are unaffected.
     */
    public void changeAdvertise() {
        if (!advertiseSprites.isEmpty()) {
            for (RecyclableAdapter<ButtonSprite> advertiseSprite : advertiseSprites) {
                advertiseSprite.get().setVisible(false);
            }
            int nextAdvertiseId = random.nextInt(advertiseSprites.size());
            advertiseSprites.get(nextAdvertiseId).get().setVisible(true);
        }
    }

    @Override
    public ButtonSprite getSoundEnabledButton() {
        return soundEnabledButton.get();
    }

    @Override
    public ButtonSprite getSoundDisabledButton() {
        return soundDisabledButton.get();
    }

    @Override
    public ButtonSprite getSoundRecipeEnabledButton() {
        return soundRecipeButtonEnabled.get();
    }

    @Override
    public ButtonSprite getSoundRecipeDisabledButton() {
        return soundRecipeButtonDisabled.get();
    }
}
