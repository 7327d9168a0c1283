/*
 * Static helpers that place or size AndEngine entities against one shared ZoomCamera. A gravity
 * moves an entity's position so its scaled edge meets a camera edge, or onto the camera centre.
 * The full-screen helpers copy the camera's width and height. setCamera must be called first,
 * since every helper reads the static camera.
 */
package com.zalnolix.mheater.graphics;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.IEntity;

public class ScreenManager {
	public static enum Gravity {
		BOTTOM, 
		TOP, 
		LEFT, 
		RIGHT, 
		BOTTOM_LEFT, 
		BOTTOM_RIGHT, 
		TOP_LEFT, 
		TOP_RIGHT, 
		CENTER_VERTICAL,
		CENTER_HORIZONTAL,
		CENTER;
	};
	
	private static ZoomCamera camera;
	
	public static void setCamera(ZoomCamera cam) {
		camera = cam;
	}
	
	/**
	 * Single-edge gravities change only one coordinate; for example TOP sets Y and leaves X as it
	 * was. Corner gravities call one setter for each axis.
	 */
	public static void setEntityGravity(final IEntity entity, final Gravity gravity) {
		switch (gravity) {
			case BOTTOM:
				setBottomGravity(entity);
				break;
				
			case TOP:
				setTopGravity(entity);
				break;
				
			case LEFT:
				setLeftGravity(entity);
				break;
				
			case RIGHT:
				setRightGravity(entity);
				break;
				
			case BOTTOM_LEFT:
				setBottomGravity(entity);
				setLeftGravity(entity);
				break;
				
			case BOTTOM_RIGHT:
				setBottomGravity(entity);
				setRightGravity(entity);
				break;
				
			case TOP_LEFT:
				setTopGravity(entity);
				setLeftGravity(entity);
				break;
				
			case TOP_RIGHT:
				setTopGravity(entity);
				setRightGravity(entity);
				break;
				
			case CENTER:
				setCenterX(entity);
				setCenterY(entity);
			case CENTER_HORIZONTAL:
				setCenterX(entity);
				break;
			case CENTER_VERTICAL:
				setCenterY(entity);
				break;
				
			default:
				break;
		}
	}
		
	private static void setLeftGravity(final IEntity entity) {
		// X becomes xMin plus half the scaled width: with width 100, scale 2 and xMin 0, X is 100,
		// which puts the left edge at 0 for an entity anchored at its centre.
		entity.setX(camera.getXMin() + entity.getWidth()*entity.getScaleX()/2);
	}

	private static void setRightGravity(final IEntity entity) {
		// Mirrors the left case: with xMax 800, width 100 and scale 2, X becomes 700.
		entity.setX(camera.getXMax() - entity.getWidth()*entity.getScaleX()/2);
	}

	private static void setBottomGravity(final IEntity entity) {
		// Bottom uses the camera's minimum Y, so larger Y is higher on screen; half the scaled
		// height keeps the lower edge on that line.
		entity.setY(camera.getYMin() + entity.getHeight()*entity.getScaleY()/2);
	}

	private static void setTopGravity(final IEntity entity) {
		entity.setY(camera.getYMax() - entity.getHeight()*entity.getScaleY()/2);
	}
	
	private static void setCenterX(final IEntity entity) {
		// Uses the camera's current centre, so the result follows any camera movement made before
		// the call.
		entity.setX(camera.getCenterX());
	}
	
	private static void setCenterY(final IEntity entity) {
		entity.setY(camera.getCenterY());
	}

	/**
	 * Sets the unscaled size; an entity scaled other than 1 is drawn larger or smaller than the
	 * camera view.
	 */
	public static void setFullScreenSize(IEntity entity) {
		setFullScreenWidth(entity);
		setFullScreenHeight(entity);	
	}
	
	public static void setFullScreenWidth(IEntity entity) {
		entity.setWidth(camera.getWidth());
	}
	
	public static void setFullScreenHeight(IEntity entity) {
		entity.setHeight(camera.getHeight());	
	}
}
