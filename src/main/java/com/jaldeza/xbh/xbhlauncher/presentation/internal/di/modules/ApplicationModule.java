package com.jaldeza.xbh.xbhlauncher.presentation.internal.di.modules;

import android.content.Context;

import com.jaldeza.xbh.xbhlauncher.presentation.AndroidApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides objects which will live during the application lifecycle.
 */
@Module
public class ApplicationModule {
    private final AndroidApplication application;

    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    @Provides
    public Context provideApplicationContext() {
        return this.application;
    }
}
