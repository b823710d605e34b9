/*
 * A MembersInjector for BaseActivity that holds a Provider of Navigator and assigns
 * navigatorProvider.get() to the package-visible navigator field. injectMembers rejects a null
 * activity with NullPointerException, while the static injectNavigator skips that check. create
 * does the same as calling the constructor directly.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity;

import com.jaldeza.xbh.xbhlauncher.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Navigator> navigatorProvider;

  public BaseActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Navigator> navigatorProvider) {
    return new BaseActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(
      BaseActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
