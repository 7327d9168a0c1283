/*
 * Standard heater mode. play shows the common game scene, each dropped ingredient goes into an
 * empty slot of the scene receptacle, and a kolobok check plays the correct-kolobok animation with
 * the events object.
 */
package com.zalnolix.mheater.game.gameplay;

import com.zalnolix.mheater.game.Game;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.receptacle.BaseReceptacle;

public class HeaterGamePlay extends BaseGamePlay{
	
	public HeaterGamePlay(Game game){
		super(game);
	}
	
	@Override
	public void putObjectInside(BaseIngredient baseIngredient) {
		BaseReceptacle receptacle = getGraphics().getGameScene().getReceptacle();
		// There is no hasEmptySlot check or shelf fallback as in the fir mode; a full receptacle
		// is left to putIngredientInEmptySlot.
		receptacle.putIngredientInEmptySlot(baseIngredient);
	}
	
	@Override
	public void play() {
		getGraphics().showCommonGameScene(getEvents());
	}
	
	@Override
	public void checkIngredientByKolobok() {
		getGraphics().playCorrectKolobokAnimation(getEvents());
	}
	
}
