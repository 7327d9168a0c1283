/*
 * Mini-game mode where ingredients are placed on a fir. Garlands are shown on the fir and stars go
 * into its star receptacle. Anything else leaves the graphics receptacle for the scene receptacle,
 * or returns to the shelf if no slot is free. After each placement it checks whether the fir is
 * ready; if so it sets NEXT_RECIPE, shows the win scene and plays a victory sound.
 */
package com.zalnolix.mheater.game.gameplay;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.game.Game;
import com.zalnolix.mheater.game.GameState;
import com.zalnolix.mheater.graphics.objects.Fir;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.BaseFirStar;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.BaseGarland;
import com.zalnolix.mheater.graphics.objects.receptacle.BaseReceptacle;
import com.zalnolix.mheater.levels.LevelStorage;

import java.util.Locale;

public class FirMiniGamePlay extends BaseGamePlay {

  public FirMiniGamePlay(Game game) {
    super(game);
  }

  @Override
  public void checkIngredientByKolobok() {
    //do nothing
  }

  @Override
  public void putObjectInside(BaseIngredient baseIngredient) {
    // The scene's main object must be a Fir; any other type makes this cast throw
    // ClassCastException.
    Fir fir = (Fir) getGraphics().getGameScene().getMainObject();

    if (baseIngredient instanceof BaseGarland) {
      fir.showGarland((BaseGarland) baseIngredient);
    } else if (baseIngredient instanceof BaseFirStar) {
      fir.getStarReceptacle().putIngredient(baseIngredient);
    } else {
      BaseReceptacle receptacle = getGraphics().getGameScene().getReceptacle();
      // The ingredient is removed from the graphics receptacle before either branch, so it is no
      // longer held there whether it lands in a slot or goes back to the shelf.
      getGraphics().getReceptacle().removeSprite(baseIngredient);

      if (receptacle.hasEmptySlot()) {
        receptacle.putIngredientInEmptySlot(baseIngredient);
      } else {
        baseIngredient.uniformMotionToShelf();
      }
    }
    // Runs after every placement, including one that sent the ingredient back to the shelf.
    checkTheEnd();
  }

  private void checkTheEnd() {
    Fir fir = (Fir) getGraphics().getGameScene().getMainObject();

    if (fir.ready()) {
      // The state changes before the win scene is shown.
      getGame().setState(GameState.NEXT_RECIPE);
      getGraphics().showMiniGameWinScene(getEvents(), fir.getFirState());
      // Only the ru locale plays the sound specific to the recipe; every other locale gets the
      // generic win sound.
      final Locale locale = App.getRes().getConfiguration().locale;
      // new Locale("ru") has an empty country, so only a bare ru locale is equal; a device set to
      // ru_RU does not match and gets the generic sound.
      if(locale.equals(new Locale("ru"))){
        // recipe-specific victory sound
        Integer victorySoundId = LevelStorage.getCurrentWorld().getCurrentLevel().getRecipe().getVictorySoundId();
        getGame().getSounds().getRecipeSounds().playRecipeSound(victorySoundId);
      }
      else {
        //default win sound
        getGame().getSounds().playWinSound();
      }
    }
  }

  @Override
  public void play() {
    getGraphics().showFirMiniGameScene(getEvents());
  }

}
