package com.zalnolix.mheater;

import com.zalnolix.mheater.graphics.hud.MainSceneHud;
import com.zalnolix.mheater.graphics.screens.MainScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheMainMenuWithItsMusicAndStoresTheLocale() {
        GameDriver driver = GameDriver.start();

        assertTrue(driver.scene() instanceof MainScene);
        assertTrue(driver.hud() instanceof MainSceneHud);
        assertTrue(driver.game().getSounds().isBackgroundMusicPlaying());
        assertEquals(R.string.MENU_BACKGROUND_MUSIC, driver.game().getSounds().getCurrentBackgroundMusicId());
        assertEquals("en", driver.prefs().getString("locale", ""));
    }
}
