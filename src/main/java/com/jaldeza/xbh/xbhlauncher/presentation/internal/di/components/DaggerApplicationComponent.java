/*
 * Wires the application-level Dagger graph. The builder requires an ApplicationModule, and the
 * constructor keeps it and creates the providers; context() asks the module for the Context on
 * each call, and inject(BaseActivity) fills the activity's injected members from one cached
 * Navigator provider. The component can only be made as builder().applicationModule(...).build();
 * otherwise build fails its requirement check.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.internal.di.components;

import android.content.Context;

import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.modules.ApplicationModule;
import com.jaldeza.xbh.xbhlauncher.presentation.navigation.Navigator;
import com.jaldeza.xbh.xbhlauncher.presentation.navigation.Navigator_Factory;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.BaseActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApplicationModule applicationModule;

  /**
   * Navigator is @Singleton, so one instance is shared by every injected activity.
   */
  private Provider<Navigator> navigatorProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // DoubleCheck wraps the factory so that the first get() creates the Navigator and later calls
    // return that same object, with locking across threads.
    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create());
    // Must follow the provider's creation, because the members injector captures navigatorProvider
    // as it is here; in the other order it would receive null.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(navigatorProvider);
  }

  @Override
  public Context context() {
    // The module is asked again on every call, and a null result throws NullPointerException with
    // this message instead of passing null into the graph.
    return Preconditions.checkNotNull(applicationModule.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here with NullPointerException, not later at build time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException when applicationModule(...) was never called, so a component
      // without a context cannot be built.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
