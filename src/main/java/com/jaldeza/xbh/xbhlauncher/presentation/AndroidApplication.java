/*
 * Sets up process-wide state when the application starts: it publishes the application context in
 * a static field, builds the dependency-injection graph once from an ApplicationModule that wraps
 * this instance, and installs an Android log adapter for the Logger library. Other code reaches
 * the graph through getApplicationComponent, which returns null until onCreate has run.
 */
package com.jaldeza.xbh.xbhlauncher.presentation;

import android.content.Context;

import com.jaldeza.base.BaseApplication;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.components.ApplicationComponent;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.components.DaggerApplicationComponent;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.modules.ApplicationModule;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Android Main Application
 */
public class AndroidApplication extends BaseApplication {
    /**
     * Written in onCreate and null before that, so code running earlier in the process must not
     * read it.
     */
    public static Context applicationContext;
    /**
     * True until LoadingActivity's first creation in this process.
     */
    public static boolean isFirst = true;

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        initializeInjector();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    private void initializeInjector() {
        this.applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return this.applicationComponent;
    }
}
