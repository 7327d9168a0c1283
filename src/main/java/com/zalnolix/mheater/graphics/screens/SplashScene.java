/*
 * Shows a centred splash logo and, once registerSplashDelay is called, notifies the listener after
 * SPLASH_DURATION seconds. The constructor builds the logo through the sprite factory and marks it
 * for recycling when the scene unloads. The listener has to be set before the delay ends, because
 * the modifier calls it without a null check.
 */
package com.zalnolix.mheater.graphics.screens;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.BaseScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;

public class SplashScene extends BaseScene {

	public SplashScene(SpriteFactory spriteFactory) {
		super(spriteFactory);
		splashLogo = spriteFactory.createSprite(R.string.SPLASH_LOGOTYPE);
		ScreenManager.setEntityGravity(splashLogo.get(), ScreenManager.Gravity.CENTER);
		attachChild(splashLogo.get());
		// Marking the logo for recycling ties its release to this scene's unload.
		markToRecycleWhenUnload(splashLogo);
	}
	
	public void registerSplashDelay() {
		// The flag means only the first call registers a modifier, so the listener fires once even
		// if this method is called on every show.
		if (!delayRegistered) {
			delayRegistered = true;
			
			registerEntityModifier(new DelayModifier(SPLASH_DURATION) {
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
		public void onSplashEndListener();
	}

	private static final int SPLASH_DURATION = 2; // in sec
	
	private IOnSplashEndListener listener = null;
	private RecyclableAdapter<HSprite> splashLogo;
	private boolean delayRegistered = false;
}
