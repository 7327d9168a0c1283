/*
 * Holds a world: an id, a state, and an ordered array of levels with a cursor that starts at 0.
 * gotoNextLevel moves forward and stops at the last level. load builds the scene objects from the
 * current level's type. isNewYear reports whether the state is NEW_YEAR.
 */
package com.zalnolix.mheater.levels.world;

import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.levels.Level;

public class World {
    private final String id;
    private final Level[] levels;
    private int currentLevel;
    private final State state;

    public enum State {
        NORMAL,
        NEW_YEAR
    }

    /**
     * Uses the NORMAL state.
     */
    public World(String id, Level[] levels) {
        this(id, State.NORMAL, levels);
    }

    public World(String id, State state, Level[] levels) {
        this.id = id;
        this.levels = levels;
        this.state = state;
    }

    public WorldDrawable load(SpriteFactory spriteFactory, Level currentLevel) {
        return new WorldDrawable(spriteFactory, getCurrentLevel().getType());
    }

    /**
     * The value is not checked, so getCurrentLevel throws if it is out of range.
     */
    public void setCurrentLevel(int level) {
        currentLevel = level;
    }

    public Level getCurrentLevel() {
        return levels[currentLevel];
    }

    /**
     * Resets the recipe cursor of the level being left before moving on, so that level starts from
     * its first recipe if it is played again.
     */
    public void gotoNextLevel() {
        if (!isLastLevel()) {
            levels[currentLevel].resetRecipes();
            currentLevel++;
        }
    }

    public boolean isLastLevel() {
        return currentLevel == levels.length - 1;
    }

    public int getIndexOfCurrentLevel() {
        return currentLevel;
    }

    public int getLevelsCount() {
        return levels.length;
    }

    public Level[] getLevels() {
        return levels;
    }

    public boolean isNewYear() {
        return state == State.NEW_YEAR;
    }
    public String getID() {return id;}
}
