/*
 * A SeekBar subclass with constructors for creation from code and from XML inflation, plus a
 * setter that keeps one SeekBarFocesInterface and replaces any earlier one. The lint suppression
 * lets it extend the framework SeekBar directly instead of an AppCompat widget.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget.focuse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.focus.SeekBarFocesInterface;

/**
 * Seek bar of the settings rows; the D-pad moves it while it has focus.
 */
@SuppressLint("AppCompatCustomView")
public class SeekBarFoces extends SeekBar {
    private SeekBarFocesInterface seekBarFocesInterface;

    public SeekBarFoces(Context context) {
        super(context);
    }

    public SeekBarFoces(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarFocesInterface(SeekBarFocesInterface seekBarFocesInterface) {
        this.seekBarFocesInterface = seekBarFocesInterface;
    }
}
