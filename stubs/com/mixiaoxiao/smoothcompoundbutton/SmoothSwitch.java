// Stand-in for the SmoothCompoundButton library's switch (not served by any registry).
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An on/off switch: a SmoothCompoundButton, so its listener gets it as the SmoothCompoundButton.
 */
public class SmoothSwitch extends SmoothCompoundButton {

    public SmoothSwitch(Context context) {
        super(context);
    }

    public SmoothSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
