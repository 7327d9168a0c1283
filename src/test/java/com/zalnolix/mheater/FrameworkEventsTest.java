/*
 * Checks BaseEvents' annotation-driven dispatch on a game written on the framework layer. A click
 * on a ButtonSprite tagged PLAY must reach every @OnClick handler for PLAY, and the animated one
 * only after the button's update time passes. A back press must reach both the inherited and the
 * subclass @OnBackPressed handler. Handlers record their names in calls, and sorted removes call
 * order from the comparison.
 */
package com.zalnolix.mheater;

import android.view.MotionEvent;

import com.zalnolix.framework.graphics.BaseGraphics;
import com.zalnolix.mheater.audio.BaseSound;
import com.zalnolix.mheater.game.base.BaseEvents;
import com.zalnolix.mheater.game.base.BaseGame;
import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FrameworkEventsTest {
    /**
     * PLAY has two handlers; CREDITS is there to show that a handler for another tag stays silent.
     */
    private static final int PLAY = 1;
    private static final int CREDITS = 2;

    /** The events of a game written on the framework layer (public, so that dispatch may call them). */
    public static class GameEvents extends BaseEvents<BaseGraphics, BaseSound, BaseGame> {
        /**
         * Collects handler names and "click sound" entries as they happen.
         */
        final List<String> calls = new ArrayList<String>();

        /**
         * Uses the default options; the single "click sound" in the expected list goes with this
         * handler.
         */
        @OnClick(tag = PLAY)
        public void play(ButtonSprite button) {
            calls.add("play");
        }

        /**
         * animate=true delays this handler until the button animates, and
         * playButtonClickSound=false keeps a second sound out of the list.
         */
        @OnClick(tag = PLAY, animate = true, playButtonClickSound = false)
        public void showLevels(ButtonSprite button) {
            calls.add("levels");
        }

        @OnClick(tag = CREDITS)
        public void credits(ButtonSprite button) {
            calls.add("credits");
        }

        @OnBackPressed(tag = BACK_BUTTON)
        public void back(ButtonSprite button) {
            calls.add("back");
        }

        /**
         * Records the click sound instead of playing audio.
         */
        @Override
        protected void playButtonClickSound() {
            calls.add("click sound");
        }

        public boolean onMenuItemClicked(MheaterMenuScene scene, IMenuItem item, float x, float y) {
            return false;
        }

        public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
            return false;
        }

        public void onTouchUp(Sprite sprite) {
        }

        public void onTouchDown(Sprite sprite) {
        }
    }

    /** A screen's events adding a handler of its own. */
    public static class DialogEvents extends GameEvents {
        /**
         * A second BACK_BUTTON handler, so one back press must run this and the inherited back().
         */
        @OnBackPressed(tag = BACK_BUTTON)
        public void closeDialog(ButtonSprite button) {
            calls.add("close dialog");
        }
    }

    @Test
    public void clicksAndBackPressesReachEveryHandlerOfTheirTag() {
        DialogEvents events = new DialogEvents();
        // A 100×50 region gives the button its size, and the touch at (50, 25) lands at its
        // centre.
        ButtonSprite button = new ButtonSprite(0, 0, new TextureRegion(null, 0, 0, 100, 50), null);
        button.setTag(PLAY);
        button.setOnClickListener(events);

        // A DOWN followed by an UP on the button counts as one click.
        button.onAreaTouched(TouchEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, null), 50, 25);
        button.onAreaTouched(TouchEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, null), 50, 25);
        assertEquals(Arrays.asList("click sound", "play"), sorted(events.calls));

        // The animated handler runs once the button's up animation has played.
        button.onUpdate(0.6f);
        assertEquals(Arrays.asList("click sound", "levels", "play"), sorted(events.calls));

        // Cleared so that only back-press handlers show up in the next check.
        events.calls.clear();
        events.onBackPressed(BaseEvents.BACK_BUTTON);
        assertEquals(Arrays.asList("back", "close dialog"), sorted(events.calls));
    }

    /**
     * Works on a sorted copy because the order in which handlers run is not under test.
     */
    private static List<String> sorted(List<String> calls) {
        List<String> copy = new ArrayList<String>(calls);
        Collections.sort(copy);
        return copy;
    }
}
