// Stand-in for AndEngine (not the real engine): the game callbacks the activity base drives.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;

public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onResumeGame();
}
