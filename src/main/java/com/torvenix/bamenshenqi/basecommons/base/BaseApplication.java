/*
 * Keeps the running application in static fields set in onCreate, so any code can reach the
 * application and its context. It also starts Fresco there.
 */
package com.torvenix.bamenshenqi.basecommons.base;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs; getAppContext called before then throws a NullPointerException.
     */
    private static BaseApplication instance;
    public static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        baseApplication = this;
        // Images are decoded in Java: the app ships no native image libraries.
        Fresco.initialize(this, null, null, false);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Returns instance, the same object the public field baseApplication holds.
     */
    public static BaseApplication getBaseApplication() {
        return instance;
    }

    public static BaseApplication getApplication() {
        return instance;
    }

    public static Context appContext() {
        return getAppContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
