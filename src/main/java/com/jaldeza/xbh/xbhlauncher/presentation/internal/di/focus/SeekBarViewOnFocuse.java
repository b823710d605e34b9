/*
 * Callback pair for a seek bar's integer progress and focus state.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.internal.di.focus;

public interface SeekBarViewOnFocuse {
    void onProgressChanged(int sbProgress);

    void onFocusChange(boolean hasFocus);
}
