/*
 * Checked exception for running out of container slots. printMessage logs a fixed text under
 * BaseIngredientsContainer's simple name and prints the stack trace.
 */
package com.zalnolix.mheater.game.base;

import android.util.Log;

import com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer;

public class SlotsEndedException extends Exception{

	/**
	 * This text is used only by printMessage; it is never passed to Exception, so getMessage()
	 * returns null.
	 */
	private final static String MESSAGE = "can not create a component in the container due to the end of the slots.";
	
	public void printMessage(){
		Log.e(BaseIngredientsContainer.class.getSimpleName(), MESSAGE);
		printStackTrace();
	}
	
}
