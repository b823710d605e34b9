package com.jaldeza.xbh.xbhlauncher.presentation.internal.di.components;

import android.app.Activity;

import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.PerActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.modules.ActivityModule;

import dagger.Component;

/**
 * A base component upon which fragment's components may depend.
 * Activity-level components should extend this component.
 * <p>
 * Subtypes of ActivityComponent should be decorated with annotation:
 * {@link PerActivity}
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
interface ActivityComponent {
    /**
     * Components that depend on this one can reach the Activity binding only through this
     * provision method.
     */
    Activity activity();
}
