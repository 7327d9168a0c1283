/*
 * Base HUD that builds buttons at screen positions from HudLayout, some sitting on a background
 * sprite, and attaches each one and registers it as a touch area. Buttons passed to registerButton
 * are later given click listeners by setListeners from a BaseEvents handler, and back buttons get
 * a listener that reports their target scene instead. Every child attached, buttons and
 * backgrounds alike, is rescaled to the zoom factor. Modifiers added through addModifier can be
 * restarted together with resetAnimation.
 */
package com.zalnolix.framework.graphics.hud;

import com.zalnolix.framework.Properties;
import com.zalnolix.framework.graphics.BaseSpriteFactory;
import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.game.base.BaseEvents;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.util.modifier.BaseModifier;

public abstract class BaseHud extends HUD {
    private List<ButtonSprite> registeredButtonList;
    private List<BaseModifier> modifierList;
    protected BaseSpriteFactory spriteFactory;

    public BaseHud(BaseSpriteFactory spriteFactory) {
        registeredButtonList = new LinkedList<>();
        modifierList = new ArrayList<>();
        this.spriteFactory = spriteFactory;
        // Binds a touch to the area where it began, so the release reaches the same button even if
        // the finger slides off.
        setTouchAreaBindingOnActionDownEnabled(true);
    }

    //==========================
    //       Listeners
    //==========================

    public void setListeners(final BaseEvents events) {
        // Only buttons passed to registerButton before this call get a listener, because
        // createButton alone does not register them; each call replaces the listeners set before.
        for (ButtonSprite button : registeredButtonList) {
            ButtonSprite.OnClickListener listener = events;
            // back buttons (tag 999) carry the tag of their target scene as user data
            if (button.getTag() == BaseEvents.BACK_BUTTON) {
                // The user data must be an Integer: null fails on unboxing and any other type
                // fails the cast.
                listener = getBackListener((int)button.getUserData(), events);
            }
            button.setOnClickListener(listener);
        }
    }

    /**
     * Each back listener closes over its own scene tag, so several back buttons can lead to
     * different scenes.
     */
    private ButtonSprite.OnClickListener getBackListener(final int sceneTag, final BaseEvents events) {
        return new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                events.onBackPressed(sceneTag);
            }
        };
    }

    //==========================
    //      Creating Buttons
    //==========================

    protected RecyclableAdapter<ButtonSprite> createCenterBottomButton(int textureIndex, int tag) {
        RecyclableAdapter<ButtonSprite> centerBottomButton = createButton(textureIndex, tag);
        centerBottomButton.get().setPosition(HudLayout.CENTER_X, HudLayout.CENTER_BOTTOM_Y);
        return centerBottomButton;
    }

    protected RecyclableAdapter<ButtonSprite> createBottomRightButton(int textureIndex, int tag, int backgroundTextureId) {
        return createBottomButton(textureIndex, tag, true, HudLayout.RIGHT_X,HudLayout.BOTTOM_Y, backgroundTextureId);
    }

    /**
     * The background is attached before the button, so the button draws above it; isRight mirrors
     * the background horizontally.
     */
    private RecyclableAdapter<ButtonSprite> createBottomButton(int textureIndex, int tag, boolean isRight, float x, float y, int backgroundTextureId) {
        RecyclableAdapter<HSprite> bottomButtonBack = spriteFactory.createSprite(backgroundTextureId);
        bottomButtonBack.get().setFlippedHorizontal(isRight);
        bottomButtonBack.get().setPosition(x, y);
        attachChild(bottomButtonBack.get());

        RecyclableAdapter<ButtonSprite> bottomButton = createButton(textureIndex, tag);
        // The button takes the background's exact x and y.
        bottomButton.get().setPosition(bottomButtonBack.get());
        return bottomButton;
    }

    protected RecyclableAdapter<ButtonSprite> createTopLeftButton(int textureIndex, int tag, int backgroundTextureId) {
        return createTopButton(textureIndex, backgroundTextureId, tag, false, HudLayout.LEFT_X, HudLayout.TOP_Y);
    }

    protected RecyclableAdapter<ButtonSprite> createTopRightButton(int textureIndex, int tag, int backgroundTextureId) {
        return createTopButton(textureIndex, backgroundTextureId, tag, true, HudLayout.RIGHT_X, HudLayout.TOP_Y);
    }

    protected RecyclableAdapter<ButtonSprite> createRightMiddleButton(int textureIndex, int tag, int buttonBackTextureId) {
        // Uses the top-button layout at the sound-button spot, with the background left
        // unmirrored.
        return createTopButton(textureIndex, buttonBackTextureId, tag, false, HudLayout.SOUND_BUTTON_X, HudLayout.SOUND_BUTTON_Y);
    }

    /**
     * The texture arguments come before tag here, unlike in the protected creators that call it.
     */
    private RecyclableAdapter<ButtonSprite> createTopButton(int textureIndex, int backTextureIndex, int tag, boolean isRight, float x, float y) {
        RecyclableAdapter<HSprite> topButtonBack = spriteFactory.createSprite(backTextureIndex);
        topButtonBack.get().setFlippedHorizontal(isRight);
        topButtonBack.get().setPosition(x, y);
        attachChild(topButtonBack.get());

        RecyclableAdapter<ButtonSprite> topButton = createButton(textureIndex, tag);
        // The button is shifted on y by 3% of its own height; e.g. a height of 100 moves it by 3.
        topButton.get().setPosition(topButtonBack.get().getX(),
                topButtonBack.get().getY() + HudLayout.TOP_BUTTON_OFFSET * topButton.get().getHeight());
        return topButton;
    }

    /**
     * Attaching through the overridden attachChild also scales the button to the zoom factor.
     */
    protected RecyclableAdapter<ButtonSprite> createButton(int textureIndex, int tag) {
        RecyclableAdapter<ButtonSprite> button = spriteFactory.createButtonSprite(textureIndex);
        attachChild(button.get());
        registerTouchArea(button.get());
        button.get().setTag(tag);
        return button;
    }

    protected void registerButton(ButtonSprite buttonSprite) {
        registeredButtonList.add(buttonSprite);
    }

    /**
     * Restarts only the modifiers added through addModifier; it does not register them on any
     * entity.
     */
    public void resetAnimation() {
        for (BaseModifier modifier : modifierList) {
            modifier.reset();
        }
    }

    protected void addModifier(BaseModifier modifier) {
        modifierList.add(modifier);
    }

    //==========================
    //       Overrides
    //==========================

    @Override
    public void attachChild(final IEntity pEntity) throws IllegalStateException {
        super.attachChild(pEntity);
        // This overwrites any scale the entity already had, so a scale set before attaching is
        // lost; with a zoom of 1.5, every child ends at 1.5 on both axes.
        pEntity.setScale(Properties.getZoomFactor());
    }
}
