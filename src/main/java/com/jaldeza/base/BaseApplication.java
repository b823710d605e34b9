/*
 * Stores the running Application in a static field when the process starts.
 */
package com.jaldeza.base;

import android.app.Application;

public class BaseApplication extends Application {
    public static Application mApp;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
    }
}
