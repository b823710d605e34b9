/*
 * Callback with one no-argument method that signals a focus change.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.internal.di.focus;

public interface FocesChangeInterface {
    void onFocusChange();
}
