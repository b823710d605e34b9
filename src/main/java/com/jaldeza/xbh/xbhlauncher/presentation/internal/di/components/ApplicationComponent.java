/*
 * Dagger singleton component built from ApplicationModule that exposes a Context and injects
 * BaseActivity; ActivityComponent lists it as a dependency.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.internal.di.components;

import android.content.Context;

import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.modules.ApplicationModule;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.BaseActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    Context context();
    void inject(BaseActivity baseActivity);
}
