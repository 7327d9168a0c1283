/*
 * Holds the graphics, sound and events references of a game. start shows the splash screen with
 * the events object as its listener, then updates the sound menu items from the stored sound
 * setting.
 */
package com.zalnolix.mheater.game.base;

import com.zalnolix.framework.Statistics;
import com.zalnolix.framework.graphics.BaseGraphics;
import com.zalnolix.mheater.audio.BaseSound;

public abstract class BaseGame {
	
	BaseGraphics graphics;
	BaseSound sounds;
	BaseEvents events; 
	
	public BaseGame(BaseEvents events){
		this.events = events;
	}
	
	public void start() {
		// setGraphics must have been called before start, since graphics is not set by the
		// constructor.
		this.graphics.showSplashScreen(events);
		
		boolean soundEnable = Statistics.getInstance().getSoundEnable();
		this.graphics.updateSoundItems(soundEnable);
		
	}
	
	public void setGraphics(BaseGraphics graphics) {
		this.graphics = graphics;
	}
	
	public void setSounds(BaseSound sounds) {
		this.sounds = sounds;
	}
	
	public BaseSound getSounds() {
		return this.sounds;
	}
	
	public BaseEvents getEvents() {
		return events;
	}	
	
	public BaseGraphics getGraphics() {
		return graphics;
	}	

}
