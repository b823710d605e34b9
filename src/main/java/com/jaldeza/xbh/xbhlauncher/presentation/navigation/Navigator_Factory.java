/*
 * Dagger factory for Navigator: create hands out one shared factory, and each get call constructs
 * a new Navigator.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.navigation;

import dagger.internal.Factory;

public final class Navigator_Factory implements Factory<Navigator> {
  private static final Navigator_Factory INSTANCE = new Navigator_Factory();

  public static Factory<Navigator> create() {
    return INSTANCE;
  }

  @Override
  public Navigator get() {
    return new Navigator();
  }
}
