/*
 * Base for modal dialog HUDs. By default the constructor creates a full-screen rectangle that
 * fades from transparent to 70% black over one second. The rectangle swallows every touch that
 * reaches it and forwards it to the listener given in setListeners. Helper methods attach plain
 * panels, captioned panels and an advertisement button, positioned by HudLayout constants.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public abstract class BaseDialogHud extends BaseHud {

    private Rectangle backgroundRect = null;
    private IOnSceneTouchListener iOnSceneTouchListener = null;

    public BaseDialogHud(SpriteFactory spriteFactory) {
        this(spriteFactory, true);
    }

    public BaseDialogHud(SpriteFactory spriteFactory, boolean isFadeBackground) {
        super(spriteFactory);
        // Front-to-back traversal lets buttons registered after the background rectangle get a
        // touch first; otherwise the rectangle would consume it.
        setOnAreaTouchTraversalFrontToBack();
        if(isFadeBackground) {
            fadeOutBackground();
        }
    }

    protected Rectangle createRectangleBackground() {
        Rectangle rectangleBackground = new Rectangle(0, 0, Properties.getScreenWidth(), Properties.getScreenHeight(),
                spriteFactory.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (iOnSceneTouchListener != null) {
                    iOnSceneTouchListener.onSceneTouchEvent(BaseDialogHud.this, pSceneTouchEvent);
                }
                // Returning true consumes the touch even before a listener is set, so nothing
                // behind the dialog reacts.
                return true;
            }
        };
        rectangleBackground.setColor(0.0f, 0.0f, 0.0f, 0.0f);
        rectangleBackground.setPosition(HudLayout.CENTER_X, HudLayout.CENTER_Y);

        AlphaModifier modifier = new AlphaModifier(1.0f, 0.0f, 0.7f);
        // The modifier stays registered after it finishes and is recorded in the HUD's modifier
        // list, so resetAnimation can rewind it and the fade plays again.
        modifier.setAutoUnregisterWhenFinished(false);
        addModifier(modifier);
        rectangleBackground.registerEntityModifier(modifier);

        attachChild(rectangleBackground);
        registerTouchArea(rectangleBackground);
        return rectangleBackground;
    }

    protected void setBackgroundAlpha(float value) {
        // Clearing modifiers first stops the fade from overwriting this alpha. backgroundRect
        // exists only when the background fades, so this method and setBackgroundColor need that
        // constructor path.
        backgroundRect.clearEntityModifiers();
        backgroundRect.setAlpha(value);
    }

    protected RecyclableAdapter<ButtonSprite> createAdvertise(int advertiseTextureId, int advertiseTag) {
        RecyclableAdapter<ButtonSprite> advertiseButton = spriteFactory.createButtonSprite(advertiseTextureId);
        advertiseButton.get().setPosition(HudLayout.RIGHT_ADVERTISE_X, HudLayout.CENTER_Y);
        advertiseButton.get().setTag(advertiseTag);
        attachChild(advertiseButton.get());
        // The advertisement is a touch area but is not added to the registered button list.
        // setListeners gives it no click listener unless a subclass calls registerButton.
        registerTouchArea(advertiseButton.get());
        return advertiseButton;
    }

    protected void setBackgroundColor(Color color) {
        backgroundRect.setColor(color);
    }

    protected void fadeOutBackground() {
        backgroundRect = createRectangleBackground();
    }


    protected RecyclableAdapter<HSprite> createCenteredDialog(int backgroundTextureId) {
        RecyclableAdapter<HSprite> backgroundSprite = spriteFactory.createSprite(backgroundTextureId);
        backgroundSprite.get().setPosition(HudLayout.CENTER_X, HudLayout.CENTER_Y);
        attachChild(backgroundSprite.get());
        return backgroundSprite;
    }

    protected RecyclableAdapter<HSprite> createCenteredDialogWithText(int backgroundTextureId, int textId) {
        RecyclableAdapter<HSprite> backgroundSprite = createCenteredDialog(backgroundTextureId);
        Text text = spriteFactory.createText(SpriteFactory.DIALOG_LARGE_FONT, textId);
        // The text is the panel's child, so it is centred in the panel's own coordinates.
        text.setPosition(backgroundSprite.get().getLocalCenterX(), backgroundSprite.get().getLocalCenterY());
        backgroundSprite.get().attachChild(text);
        return backgroundSprite;
    }

    protected RecyclableAdapter<HSprite> createBottomDialog(int backgroundTextureId, int textId) {
        RecyclableAdapter<HSprite> backgroundSprite = spriteFactory.createSprite(backgroundTextureId);
        backgroundSprite.get().setPosition(HudLayout.CENTER_X, HudLayout.BOTTOM_Y);
        backgroundSprite.get().setZIndex(15);
        attachChild(backgroundSprite.get());

        Text text = spriteFactory.createText(SpriteFactory.DIALOG_MEDIUM_FONT, textId);
        text.setPosition(backgroundSprite.get().getLocalCenterX(), backgroundSprite.get().getLocalCenterY());
        text.setZIndex(20);
        backgroundSprite.get().attachChild(text);
        return backgroundSprite;
    }

    @Override
    public void setListeners(Events eventListener) {
        super.setListeners(eventListener);
        // The same Events object handles button clicks through the parent and background touches
        // through the rectangle's forwarding.
        iOnSceneTouchListener = eventListener;
    }
}
