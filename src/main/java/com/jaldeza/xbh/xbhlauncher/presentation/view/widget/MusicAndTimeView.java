/*
 * A ConstraintLayout whose three constructors all chain into the three-argument one, which calls
 * init. Because init is empty, the view adds nothing beyond ConstraintLayout.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class MusicAndTimeView extends ConstraintLayout {
    public MusicAndTimeView(Context context) {
        this(context,null);
    }

    public MusicAndTimeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MusicAndTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
    }
}
