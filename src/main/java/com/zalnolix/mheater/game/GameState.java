/*
 * Phases of a round that Game keeps in its state field.
 */
package com.zalnolix.mheater.game;

public enum GameState {
    GAME,
    STUDY,
    PAUSE,
    RESULT,
    NEXT_RECIPE,
    REPLAY_RECIPE,
    WORLD_COMPLETE
}
