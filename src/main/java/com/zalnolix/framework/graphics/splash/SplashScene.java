/*
 * Shows one logo sprite on a scene and, after a fixed delay, reports the end of the splash through
 * a listener. The constructor builds the sprite from the factory, places it using
 * SplashSceneLayout, attaches it and marks it for recycling on unload. registerSplashDelay starts
 * the timer, and the listener should be set before the delay finishes, since the callback reads it
 * then.
 */
package com.zalnolix.framework.graphics.splash;

import com.zalnolix.framework.graphics.BaseSpriteFactory;
import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.framework.graphics.scenes.BaseScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;

public class SplashScene extends BaseScene {
    /**
     * DelayModifier takes its duration in seconds, so this gives a two-second splash.
     */
    private static final int SPLASH_DURATION = 2; //in seconds
    private RecyclableAdapter<HSprite> splashLogo;

    private IOnSplashEndListener listener = null;
    private boolean delayRegistered = false;

    public SplashScene(BaseSpriteFactory spriteFactory, int splashPictureId) {
        super(spriteFactory);

        splashLogo = spriteFactory.createSprite(splashPictureId);
        splashLogo.get().setPosition(SplashSceneLayout.getLogoX(), SplashSceneLayout.getLogoY());

        attachChild(splashLogo.get());
        markToRecycleWhenUnload(splashLogo);
    }

    public void registerSplashDelay() {
        // The flag makes repeated calls register only one delay, so the end callback fires once
        // per scene.
        if (!delayRegistered) {
            delayRegistered = true;
            registerEntityModifier(new DelayModifier(SPLASH_DURATION){
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    super.onModifierFinished(pItem);
                    listener.onSplashEndListener();
                }
            });
        }
    }

    public void setOnSplashEndListener(IOnSplashEndListener listener) {
        this.listener = listener;
    }

    public interface IOnSplashEndListener {
        void onSplashEndListener();
    }
}
