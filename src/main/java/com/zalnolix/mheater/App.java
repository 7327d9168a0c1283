package com.zalnolix.mheater;

import android.app.Application;
import android.content.res.Resources;

/**
 * The application; gives static access to its resources.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getRes works only after this has run; before that, instance is null.
        instance = this;
    }

    /**
     * The application's own Resources, so a configuration set through them (Game.changeLocale)
     * applies to every later lookup.
     */
    public static Resources getRes() {
        return instance.getResources();
    }
}
