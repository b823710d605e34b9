/*
 * A LinearLayout that takes its width from its height so the frame keeps the screen's aspect
 * ratio. init reads the default display size once, and onMeasure forces an exact width of height
 * times that ratio. For example, a 1920x1080 display gives a ratio of about 1.778, so a height of
 * 540 measures a width of 960.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.ScreenUtil;

public class PreviewFrame extends LinearLayout {

    private final String TAG = "PreviewFrame";
    private float mRatio;

    public PreviewFrame(Context context) {
        super(context);
        init(context);
    }

    public PreviewFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreviewFrame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // The cast needs an Activity context; any other context throws ClassCastException.
        Activity activity = (Activity) context;

        int height = ScreenUtil.getDefaultDisplayHeight(activity);
        int width = ScreenUtil.getDefaultDisplayWidth(activity);

        mRatio = width * 1.0f / (height * 1.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int frameWidthSpec;
        // mRatio is 0 only when the display width reads 0; the parent's width spec is then used
        // unchanged.
        if (mRatio != 0) {
            frameWidthSpec = View.MeasureSpec.makeMeasureSpec((int) (heightSize * mRatio), View.MeasureSpec.EXACTLY);
        } else {
            frameWidthSpec = widthMeasureSpec;
        }
        // The height spec passes through untouched, so only the width is adjusted.
        super.onMeasure(frameWidthSpec, heightMeasureSpec);
    }
}
