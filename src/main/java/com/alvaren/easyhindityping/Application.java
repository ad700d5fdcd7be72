/*
 * Stores the application context in a static field during onCreate. getContext returns null until
 * onCreate has run.
 */
package com.alvaren.easyhindityping;

import android.content.Context;

/**
 * Keeps the application context for code that has none of its own, such as AppPrefs.
 */
public class Application extends android.app.Application {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
