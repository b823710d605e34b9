/*
 * Image view with a black background whose drawing swallows any exception from the normal draw,
 * and whose reset returns position, opacity and scale to their defaults.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class TempleteImage extends ImageView {
    public TempleteImage(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // drawing errors (e.g. recycled bitmaps) are ignored
        }
    }

    public void reset() {
        this.setX(0);
        this.setY(0);
        this.setAlpha(1f);
        // Scale is animated back to 1 over the default animation duration, while position and
        // alpha change at once.
        this.animate().scaleX(1f).scaleY(1f).start();
    }
}
