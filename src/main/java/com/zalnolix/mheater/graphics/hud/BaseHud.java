/*
 * Base HUD that builds buttons through SpriteFactory and wires them to an Events object. Buttons
 * created here are attached and made touchable, but only those passed to registerButton get
 * listeners when setListeners runs. Modifiers recorded with addModifier can be replayed by
 * resetAnimation. Every entity attached directly to the HUD is scaled by the screen's zoom factor.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.util.modifier.BaseModifier;

public abstract class BaseHud extends HUD {

    protected SpriteFactory spriteFactory;
    protected List<ButtonSprite> registeredButtonList = new ArrayList<ButtonSprite>();
    private List<BaseModifier> modifierList = new ArrayList<BaseModifier>();

    public BaseHud(SpriteFactory spriteFactory) {
        this.spriteFactory = spriteFactory;
        // Move and up events go to the area that received the down event, so a press that slides
        // off a button still ends on that button.
        setTouchAreaBindingOnActionDownEnabled(true);
    }

    public void setListeners(Events events) {
        for (ButtonSprite button : registeredButtonList) {
            ButtonSprite.OnClickListener listener = events;
            // back buttons carry the target scene tag in their user data
            if(button.getTag() == Events.BACK_BUTTON) {
                // The user data must be an Integer. Any other type throws ClassCastException, and
                // null fails when unboxed to the int parameter.
                listener = getBackListener((Integer)button.getUserData(), events);
            }
            button.setOnClickListener(listener);
        }
    }

    /**
     * The scene tag is fixed when the listener is created, so later changes to the button's user
     * data take effect only when setListeners runs again.
     */
    private ButtonSprite.OnClickListener getBackListener(final int sceneTag, final Events events) {
        return new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                events.onBackPressed(sceneTag);
            }
        };
    }

    protected RecyclableAdapter<ButtonSprite> createBottomRightButton(int buttonId, int buttonTag) {
        return createHudButton(buttonId, R.string.BOTTOM_LEFT_BUTTON_BACK, buttonTag, true, HudLayout.RIGHT_X, HudLayout.BOTTOM_Y);
    }

    protected RecyclableAdapter<ButtonSprite> createBottomCenterButton(int buttonId, int buttonTag) {
        return createHudButton(buttonId, R.string.BOTTOM_LEFT_BUTTON_BACK, buttonTag, true, HudLayout.CENTER_X, HudLayout.BOTTOM_Y);
    }

    protected RecyclableAdapter<ButtonSprite> createBottomLeftButton(int buttonId, int buttonTag) {
        return createHudButton(buttonId, R.string.BOTTOM_LEFT_BUTTON_BACK, buttonTag, false, HudLayout.LEFT_X, HudLayout.BOTTOM_Y);
    }

    protected RecyclableAdapter<ButtonSprite> createTopLeftButton(int buttonId, int buttonTag) {
        return createHudButton(buttonId, R.string.TOP_LEFT_BUTTON_BACK, buttonTag, false, HudLayout.LEFT_X, HudLayout.TOP_Y);
    }

    protected RecyclableAdapter<ButtonSprite> createTopRightButton(int buttonId, int buttonTag) {
        return createHudButton(buttonId, R.string.TOP_LEFT_BUTTON_BACK, buttonTag, true, HudLayout.RIGHT_X, HudLayout.TOP_Y);
    }

    protected RecyclableAdapter<ButtonSprite> createRightMiddleButton(int buttonId, int buttonTag) {
        return createHudButton(buttonId, R.string.SOUND_BUTTON_BACK, buttonTag, false, HudLayout.SOUND_BUTTON_X, HudLayout.SOUND_BUTTON_Y);
    }

    /**
     * Each HUD button is a background ButtonSprite, mirrored for the right-side and bottom-centre
     * variants. An icon sprite from buttonId is attached to it as a child and placed at a fraction
     * of the button's width and height, so the icon moves with the button.
     */
    private RecyclableAdapter<ButtonSprite> createHudButton(int buttonId, int textureId, int buttonTag, boolean flipped, float x, float y) {
        RecyclableAdapter<ButtonSprite> hudButton = createButton(textureId, buttonTag);
        hudButton.get().setFlippedHorizontal(flipped);
        hudButton.setPosition(x, y);
        RecyclableAdapter<HSprite> hudButtonSprite = spriteFactory.createSprite(buttonId);
        hudButtonSprite.setTag(HudLayout.CHILD_BUTTON);
        hudButtonSprite.setPosition(hudButton.getWidth()*HudLayout.CHILD_BUTTON_X, hudButton.getHeight()*HudLayout.CHILD_BUTTON_Y);
        hudButton.attachChild(hudButtonSprite.get());
        return hudButton;
    }

    protected RecyclableAdapter<ButtonSprite> createButton(int textureId, int buttonTag) {
        RecyclableAdapter<ButtonSprite> button = spriteFactory.createButtonSprite(textureId);
        attachChild(button.get());
        registerTouchArea(button.get());
        // A tag of 0 leaves the sprite's tag unchanged.
        if(buttonTag != 0) {
            button.get().setTag(buttonTag);
        }
        return button;
    }

    protected void registerButton(ButtonSprite button) {
        if(button != null) {
            registeredButtonList.add(button);
        }
    }

    public void resetAnimation() {
        for(BaseModifier baseModifier : modifierList) {
            // Only modifiers recorded with addModifier are reset; modifiers registered straight on
            // entities are left as they are.
            baseModifier.reset();
        }
    }

    protected void addModifier(BaseModifier modifier) {
        modifierList.add(modifier);
    }

    @Override
    public void attachChild(IEntity pEntity) throws IllegalStateException {
        super.attachChild(pEntity);
        // The single-argument setScale sets both axes from the X scale. A zoom factor of 1.5 turns
        // a scale of 2 into 3 on both axes and discards any different Y scale.
        pEntity.setScale(pEntity.getScaleX()* Properties.getZoomFactor());
    }
}
