/*
 * A settings check box that adds nothing to SmoothCompoundButton; its two constructors cover
 * creation from code and inflation from XML layouts.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget.focuse;

import android.content.Context;
import android.util.AttributeSet;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;

/**
 * Check box of the settings rows.
 */
public class CheboxFocuse extends SmoothCompoundButton {

    public CheboxFocuse(Context context) {
        super(context);
    }

    public CheboxFocuse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
