/*
 * Shows the credits screen as a back button, a framed form, a version label and a scrollable block
 * holding the credits text and a logo. A per-frame update handler moves that block by a distance
 * proportional to the camera height and the elapsed time, and sends it back to its start once it
 * is fully past the screen. Touch input shares the manualScrolling flag with that handler: while a
 * finger is down, auto-scrolling pauses and drag distances move the block directly, and lifting
 * the finger resumes it. The constructor's call order matters because the logo and form are sized
 * from the scroll area, which only gets its size from the credits text.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.CreditsHudLayout;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.util.adt.align.HorizontalAlign;

public class CreditsHud extends BaseHud {

    /**
     * Parent of the credits text and logo, so moving this one entity scrolls both together; its
     * width and height come from the credits text.
     */
    private Entity scrollArea;

    /**
     * This flag will be used to indicate that user is scrolling manually.
     */
    private boolean manualScrolling = false;

    /**
     * Assigned inside registerScrollArea after the touch listener is registered; the listener only
     * reads it when a touch arrives, so it is set by then.
     */
    private ScrollDetector mScrollDetector;

    public CreditsHud(SpriteFactory spriteFactory) {
        super(spriteFactory);

        RecyclableAdapter<ButtonSprite> exitButton = createTopLeftButton(R.string.COMMON_BACK_BUTTON, Events.BACK_BUTTON);
        exitButton.get().setUserData(Graphics.CREDITS_SCENE);
        registerButton(exitButton.get());

        scrollArea = new Entity();
        // Horizontally centred on the screen; only its Y changes afterwards, through the update
        // handler or dragging.
        scrollArea.setX(Properties.getActualScreenWidth() * 0.5f);
        scrollArea.setZIndex(CreditsHudLayout.SCROLL_AREA_Z_INDEX);
        registerScrollArea(scrollArea);

        // Must run before createLogo and createCreditsForm, because both read the scroll area's
        // width or height, which this call sets.
        createCreditsText();

        createLogo();

        attachChild(scrollArea);

        RecyclableAdapter<HSprite> creditsForm = createCreditsForm();
        attachChild(creditsForm.get());

        Text versionText = createVersionText();
        attachChild(versionText);

        // Binds a touch to the area it started on, so a drag that leaves a button still reaches
        // that button.
        setTouchAreaBindingOnActionDownEnabled(true);

        setTag(Graphics.CREDITS_SCENE);
        // Applies the z-indices set above, so the scroll area and form draw in their layout order
        // rather than attachment order.
        sortChildren();
    }

    private void createLogo() {
        RecyclableAdapter<HSprite> logo = spriteFactory.createSprite(R.string.FLEXY_MIND_LOGO);
        logo.get().setPosition(CreditsHudLayout.LOGO_X * scrollArea.getWidth(), CreditsHudLayout.LOGO_Y * scrollArea.getHeight());
        scrollArea.attachChild(logo.get());
    }

    private final RecyclableAdapter<HSprite> createCreditsForm() {
        RecyclableAdapter<HSprite> creditsForm = spriteFactory.createSprite(R.string.CREDITS_FORM);
        creditsForm.get().setPosition(HudLayout.CENTER_X, HudLayout.CENTER_Y);
        creditsForm.get().setZIndex(CreditsHudLayout.CREDITS_FORM_Z_INDEX);
        creditsForm.get().setWidth(scrollArea.getWidth());
        ScreenManager.setFullScreenHeight(creditsForm.get());
        return creditsForm;
    }

    private final Text createVersionText() {
        Text version = spriteFactory.createText(SpriteFactory.VERSION_FONT, String.format("v%s", spriteFactory.getVersion()));
        version.setPosition(HudLayout.RIGHT_X, HudLayout.TOP_Y);
        version.setIgnoreUpdate(true);
        return version;
    }

    private void createCreditsText() {
        Text creditsText = spriteFactory.createText(SpriteFactory.CREDITS_FONT, R.string.CREDITS_TEXT);

        // The area is SCROLL_AREA_FACTOR times wider than the text but exactly as tall, so the
        // reset check in the update handler uses the text's own height.
        scrollArea.setWidth(creditsText.getWidth() * CreditsHudLayout.SCROLL_AREA_FACTOR);
        scrollArea.setHeight(creditsText.getHeight());

        creditsText.setPosition(scrollArea.getWidth() * CreditsHudLayout.CREDITS_TEXT_X, scrollArea.getHeight() * CreditsHudLayout.CREDITS_TEXT_Y);
        creditsText.setAutoWrap(AutoWrap.NONE);
        creditsText.setHorizontalAlign(HorizontalAlign.CENTER);

        scrollArea.attachChild(creditsText);
    }

    /**
     * Places the block at a fraction of its own height, CREDITS_INITIAL_Y; the update handler also
     * calls this to restart the loop.
     */
    public final void resetTextScroll() {
        scrollArea.setY(scrollArea.getHeight() * CreditsHudLayout.CREDITS_INITIAL_Y);
    }

    private final void registerScrollArea(final IEntity scrollArea) {
        registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (!manualScrolling) {
                    // Resets once Y minus half the block's height exceeds the screen height; for a
                    // block 2000 high on a 1280 screen, that happens when Y passes 2280.
                    if (scrollArea.getY() - scrollArea.getHeight() * 0.5f > Properties.getActualScreenHeight())
                        resetTextScroll();
                    else
                        scrollArea.setY(scrollArea.getY() + (float) getDropDistance(CreditsHudLayout.DROP_RATE, pSecondsElapsed));
                }
            }

            @Override
            public void reset() {
            }
        });

        setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                // Lifting the finger hands control back to auto-scroll; every other action pauses
                // it and is passed to the scroll detector.
                if (pSceneTouchEvent.isActionUp()) {
                    manualScrolling = false;
                } else {
                    manualScrolling = true;
                    mScrollDetector.onTouchEvent(pSceneTouchEvent);
                }
                // Always reports the touch as consumed.
                return true;
            }
        });

        mScrollDetector = new SurfaceScrollDetector(new ScrollDetector.IScrollDetectorListener() {
            @Override
            public void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
            }

            @Override
            public void onScroll(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
                // Subtracting the drag's Y distance makes the block follow the finger vertically,
                // while X stays fixed.
                scrollArea.setPosition(scrollArea.getX(), scrollArea.getY() - pDistanceY);
            }

            @Override
            public void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
            }
        });
        mScrollDetector.setEnabled(true);
    }

    /**
     * Example: camera height 720, 0.016 s elapsed and a dropRate of 10 give 720 * 0.016 / 10 =
     * 1.152 per frame, so the block travels one camera height every dropRate seconds.
     */
    private final double getDropDistance(final double dropRate, float pSecondsElapsed) {
        // drop speed defined as camera height distance / sec
        return getCamera().getHeight() * pSecondsElapsed / dropRate;
    }

}
