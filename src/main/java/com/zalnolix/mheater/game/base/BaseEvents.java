/*
 * Routes UI events to handler methods found by reflection. onClick and onBackPressed walk from the
 * runtime class up through its superclasses and call every declared method whose OnClick or
 * OnBackPressed tag equals the event's tag. A click handler may be preceded by the click sound
 * from the abstract playButtonClickSound, and may be delayed until a button up animation ends.
 * Game, graphics and sound references are set through setters and read back by subclasses.
 */
package com.zalnolix.mheater.game.base;

import android.util.Log;

import com.android.internal.util.Predicate;
import com.zalnolix.framework.graphics.BaseGraphics;
import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;
import com.zalnolix.framework.graphics.splash.SplashScene;
import com.zalnolix.mheater.audio.BaseSound;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.ButtonSprite;

public abstract class BaseEvents<G extends BaseGraphics, S extends BaseSound, M extends BaseGame> 
		implements SplashScene.IOnSplashEndListener, 
		                 IOnBackPressedListener, 
		                 MheaterMenuScene.IOnMenuItemClickListener,
		                 ButtonSprite.OnClickListener,
		                 IOnSceneTouchListener,
		                 HSprite.IOnSpriteTouch {
	public final static int BACK_BUTTON = 999;
	
	/**
	 * Game instance
	 */
	private M game;
	
	/**
	 * Graphics instance
	 */
	private G graphics;
	
	/**
	 * Sound instance
	 */
	private S sounds;
	
	public void setGame(M game){
		this.game = game;
	}
	
	public void setGraphics(G graphics){
		this.graphics = graphics;
	}
	
	public void setSounds(S sounds){
		this.sounds = sounds;
	}
	
	public M getGame(){
		return this.game;
	}
	
	public G getGraphics(){
		return this.graphics;
	}
	
	public S getSounds(){
		return this.sounds;
	}
	
	@Override
	public void onSplashEndListener() {
	}

	@Override
	public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		Class c = OnClick.class;
		// The tag is read once and captured, so checkTag compares each annotated method's tag()
		// against this button's tag; the int == Integer comparison unboxes it.
		final Integer tag = pButtonSprite.getTag();
		// Every matching method in the hierarchy runs, so two handlers with the same tag both fire
		// for one click.
		invokeMethodsAnnotatedWith(new AnnotationPredicate<OnClick>(c) {
			@Override
			protected void invokeMethod(final Method method, final OnClick annotInstance) {
			  // The sound plays before the animation starts, so it is heard at touch time even
			  // when the handler is delayed.
			  if(annotInstance.playButtonClickSound()){
			    playButtonClickSound();
			  }
			  // With animate set, the handler runs from the animation's completion Runnable, that
			  // is after the up animation, not at once.
			  if(annotInstance.animate()){
	        BaseGraphics.playUpAnimation(pButtonSprite, new Runnable() {
            public void run() {
              internalInvokeMethod(method, pButtonSprite);
            }
          });
			  }
			  else {
          internalInvokeMethod(method, pButtonSprite);
			  }
				
			}

			@Override
			protected boolean checkTag(OnClick annotInstance) {
				return annotInstance.tag() == tag;
			}
		});
	}
	
	@Override
	public void onBackPressed(final int tag) {
		// Back handlers are called with a single null argument, so each must declare exactly one
		// parameter that can take null.
		invokeMethodsAnnotatedWith(new AnnotationPredicate<OnBackPressed>(OnBackPressed.class) {
			@Override
			protected void invokeMethod(Method method, final OnBackPressed annotInstance) {			
					internalInvokeMethod(method, null);
			}

			@Override
			protected boolean checkTag(OnBackPressed annotInstance) {
				// Only the tag decides a match here; the null check repeats the one already made
				// in apply.
				return annotInstance != null && annotInstance.tag() == tag;
			}
		});
	}
		
	public void invokeMethodsAnnotatedWith(AnnotationPredicate predicate) {
		List<Method> allMethods = new ArrayList<Method>();
		// Subclass methods are visited before superclass methods, and the walk stops before
		// Object. A method overridden in a subclass is seen once per declaring class, so an
		// annotated override and an annotated original may both run.
		Class<?> theClass = getClass();
		for (; theClass != Object.class; theClass = theClass.getSuperclass() ) {       
			allMethods = new ArrayList<Method>(Arrays.asList(theClass.getDeclaredMethods()));		
			for (Method method : allMethods) {
				// A null predicate makes the whole walk do nothing.
				if (predicate != null) {
					predicate.apply(method);
				}
			}
		}
	}
	
	/**
	 * Subclasses supply the click sound. It is called before the handler whenever
	 * playButtonClickSound is true, which is the default.
	 */
	protected abstract void playButtonClickSound(); 
	
	/**
	 * Runtime retention lets isAnnotationPresent see the tag; by default there is no animation and
	 * the click sound plays.
	 */
	@Retention(RetentionPolicy.RUNTIME)	public @interface OnClick {int tag();

    boolean animate() default false;

    boolean playButtonClickSound() default true;
	}
	
	@Retention(RetentionPolicy.RUNTIME)	public @interface OnBackPressed {int tag();}
		
	
	/**
	 * Adapts an annotation type to a Predicate over methods. apply returns true for any method
	 * with the annotation, whether or not its tag matched, and invokeMethodsAnnotatedWith ignores
	 * the result.
	 */
	private abstract class AnnotationPredicate<T extends Annotation> implements Predicate<Method> {
		Class<T> annotationClass;
		
		public AnnotationPredicate(Class<T> annotationClass) {
			this.annotationClass = annotationClass;
		}
		
		@Override
		public boolean apply(Method method) {
			if (method != null 
					&& method.isAnnotationPresent(annotationClass)) {
				T annotInstance = method.getAnnotation(annotationClass);					
				if (annotInstance != null) {
					if (checkTag(annotInstance)) {
						invokeMethod(method, annotInstance);
	                }
				}
				return true;
			} else {
				return false;
			}
		}	
		
		/**
		 * Calls the method on the enclosing BaseEvents with exactly one argument. Access errors
		 * and exceptions thrown inside a handler are logged and swallowed, while an
		 * IllegalArgumentException from a wrong parameter list is not caught.
		 */
		protected void internalInvokeMethod(Method method, ButtonSprite pButtonSprite) {
			try {
				method.invoke(BaseEvents.this, pButtonSprite);
			} catch (IllegalAccessException e) {
				Log.e(BaseEvents.class.getName(), "Error while invoiking method", e);
			} catch (InvocationTargetException e) {
				Log.e(BaseEvents.class.getName(), "Error while invoiking method", e);
			}
		}
			
		protected abstract void invokeMethod(Method method, T annotInstance);

		protected abstract boolean checkTag(T methodAnnotation);	
		
	}
}
