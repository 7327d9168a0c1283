/*
 * Base for game modes. The constructor caches graphics and events from the Game, and subclasses
 * reach them through protected getters. play shows the mode's scene, putObjectInside places a
 * dropped ingredient, and checkIngredientByKolobok reacts to a kolobok check.
 */
package com.zalnolix.mheater.game.gameplay;

import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.game.Game;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public abstract class BaseGamePlay {

  private Graphics graphics;
  private Events events;
  private Game game;

  /**
   * The game must already hold its graphics and events here, because both are copied once; later
   * changes on the game are not seen.
   */
  public BaseGamePlay(Game game) {
    this.game = game;
    this.graphics = game.getGraphics();
    this.events = game.getEvents();
  }

  protected Graphics getGraphics() {
    return graphics;
  }

  protected Events getEvents() {
    return events;
  }

  public Game getGame() {
    return game;
  }

  abstract public void play();

  public abstract void checkIngredientByKolobok();

  public abstract void putObjectInside(BaseIngredient baseIngredient);

}
