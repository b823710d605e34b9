/*
 * Dagger module with no provider methods, so it binds nothing.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.internal.di.modules;

import dagger.Module;

@Module
public class UserModule {
}
