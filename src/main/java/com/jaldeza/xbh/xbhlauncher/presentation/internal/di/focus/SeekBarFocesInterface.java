/*
 * Callback that receives a seek bar identifier as a String.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.internal.di.focus;

public interface SeekBarFocesInterface {
    void changeSeekBar(String seekbarID);
}
