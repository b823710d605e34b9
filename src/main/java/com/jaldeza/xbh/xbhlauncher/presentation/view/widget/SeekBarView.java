/*
 * Draws a horizontal track with a progress segment and a two-circle thumb, and lets the user move
 * the thumb with D-pad left/right or by touching and dragging. onMeasure derives the track
 * geometry (start mLeft, length seekLineWidth) that key handling, touch handling, window-focus
 * handling and drawing all read. Each thumb move recomputes a 0–100 progress value and passes it
 * to the optional SeekBarViewOnFocuse listener, which also hears focus changes. A percentage given
 * to setInitProcess becomes the thumb position on the next window-focus gain.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.focus.SeekBarViewOnFocuse;

public class SeekBarView extends View {
    private Paint seekPaint = new Paint();
    private Paint thumbInternalPaint = new Paint();
    private Paint thumbOutsidePaint = new Paint();
    private int seekColor;
    private int selectSeekColor;
    private int thumbInternalCircleColor;
    private int thumbOutsideCircleColor;
    /**
     * Diameter in pixels of the inner thumb circle; onDraw uses half of it as the radius.
     */
    private int internalCircleWidth;
    /**
     * Diameter in pixels of the outer thumb circle; onMeasure also insets the track by half of it
     * at each end so the thumb fits at both extremes.
     */
    private int outsidePaintWidth;
    private Bitmap thumbFocuse;
    private Bitmap thumbNotFocuse;
    /**
     * This is the thumb's x coordinate in view pixels, not a percentage. onMeasure keeps it at the
     * same place along the track on every measure pass.
     */
    private int position = 0;
    /**
     * Starting percentage applied at the next window-focus gain; -1 means it has been applied.
     */
    private int initProcess;
    /**
     * Track length in pixels, set by onMeasure; every progress formula divides by it.
     */
    private int seekLineWidth;
    private int mWidth;
    private int mHeight;
    /**
     * X coordinate where the track starts, equal to the outer thumb radius.
     */
    private int mLeft;
    private int lineY;

    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setBackgroundResource(R.color.bg_black);
        // Attributes that are absent fall back to the given color resources.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.seekBar);
        // Both thumb colors below read the same sb_thumbColor attribute and differ only in their
        // defaults, so setting that attribute colors both circles alike.
        seekColor = getResources().getColor(a.getResourceId(R.styleable.seekBar_sb_trackColor, R.color.seebar_color));
        selectSeekColor = getResources().getColor(a.getResourceId(R.styleable.seekBar_sb_progressColor, R.color.color_focus));
        thumbInternalCircleColor = getResources().getColor(a.getResourceId(R.styleable.seekBar_sb_thumbColor, R.color.color_white));
        thumbOutsideCircleColor = getResources().getColor(a.getResourceId(R.styleable.seekBar_sb_thumbColor, R.color.color_outside_circle));
        a.recycle();
        thumbFocuse = BitmapFactory.decodeResource(getResources(), R.drawable.land_seekbar_ovea_focus_false);
        thumbNotFocuse = BitmapFactory.decodeResource(getResources(), R.drawable.land_seekbar_ovea_focus);
        // Track thickness comes from a dimension resource and is shared by the full track and the
        // progress segment.
        seekPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.y6));
        seekPaint.setAntiAlias(true);
        seekPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        thumbInternalPaint.setAntiAlias(true);
        thumbInternalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        thumbInternalPaint.setColor(thumbInternalCircleColor);

        thumbOutsidePaint.setAntiAlias(true);
        thumbOutsidePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        thumbOutsidePaint.setColor(thumbOutsideCircleColor);

        // Focusable so D-pad key events reach dispatchKeyEvent.
        setFocusable(true);
        setClickable(true);
        internalCircleWidth = context.getResources().getDimensionPixelSize(R.dimen.y16);
        outsidePaintWidth = context.getResources().getDimensionPixelSize(R.dimen.y32);
    }

    public void setInitProcess(int initProcess) {
        this.initProcess = initProcess;
    }

    SeekBarViewOnFocuse seekBarViewOnFocuse;

    public void setSeekBarViewOnFocuse(SeekBarViewOnFocuse seekBarViewOnFocuse) {
        this.seekBarViewOnFocuse = seekBarViewOnFocuse;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Each press moves one hundredth of the track, truncated; with a 968 px track a press
        // moves 9 px, so from x 500 to 509, and the progress becomes (509 - 16) * 100 / 968 = 50.
        if ((KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Because mWidth equals seekLineWidth + 2 * mLeft, this holds only while the thumb is
            // left of the track's right end.
            if (position + mLeft < mWidth) {
                int jump = seekLineWidth / 100;
                position += jump;
                if (seekBarViewOnFocuse != null) {
                    int progress = (position - mLeft) * 100 / seekLineWidth;
                    seekBarViewOnFocuse.onProgressChanged(progress);
                }
                invalidate();
            }
            // The arrow key is consumed even when the thumb is already at an end, so focus stays
            // on this view.
            return true;
        } else if ((KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Moving stops once the thumb reaches the track start.
            if (position > mLeft) {
                int jump = seekLineWidth / 100;
                position = position - jump;
                if (seekBarViewOnFocuse != null) {
                    int progress = (position - mLeft) * 100 / seekLineWidth;
                    seekBarViewOnFocuse.onProgressChanged(progress);
                }
                invalidate();
            }
            return true;
        }
        // Other keys, and key-up events for the arrows, get the default handling.
        return super.dispatchKeyEvent(event);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches strictly inside the track move the thumb, which jumps to the
                // finger's x; touches outside it leave the thumb where it is.
                if (event.getX() > mLeft && event.getX() < mWidth - mLeft) {
                    position = (int) event.getX();
                    invalidate();
                    if (seekBarViewOnFocuse != null) {
                        int progress = (position - mLeft) * 100 / seekLineWidth;
                        seekBarViewOnFocuse.onProgressChanged(progress);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() > mLeft && event.getX() < mWidth - mLeft) {
                    position = (int) event.getX();
                    invalidate();
                    if (seekBarViewOnFocuse != null) {
                        int progress = (position - mLeft) * 100 / seekLineWidth;
                        seekBarViewOnFocuse.onProgressChanged(progress);
                    }
                }
                break;
            default:
                break;
        }
        // Stops the parent from intercepting, so a drag in a scrolling container stays with this
        // view; returning true consumes every touch event.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }


    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        super.dispatchWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The -1 marker in initProcess makes this run only once. A later setInitProcess
            // re-arms it.
            if (initProcess != -1) {
                // Turns the initProcess percentage into an x coordinate along the track. For
                // example, 50% of a 968 px track is 484, plus mLeft 16 gives 500.
                position = initProcess * seekLineWidth / 100 + mLeft;
                invalidate();
                initProcess = -1;
            }
        }
    }

    @Override
    public boolean hasWindowFocus() {
        return super.hasWindowFocus();
    }

    /**
     * Draws the full track first, then the progress segment from mLeft to position over it, then
     * both thumb circles, all centred vertically at mHeight / 2.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        seekPaint.setColor(seekColor);
        canvas.drawLine(mLeft, mHeight / 2, mLeft + seekLineWidth, mHeight / 2, seekPaint);
        seekPaint.setColor(selectSeekColor);
        canvas.drawLine(mLeft, mHeight / 2, position, mHeight / 2, seekPaint);
        canvas.drawCircle(position, mHeight / 2, internalCircleWidth / 2, thumbInternalPaint);
        canvas.drawCircle(position, mHeight / 2, outsidePaintWidth / 2, thumbOutsidePaint);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        // The listener hears about the focus change before the thumb colors switch.
        if (seekBarViewOnFocuse != null) {
            seekBarViewOnFocuse.onFocusChange(gainFocus);
        }
        // Focus gain switches the thumb to fixed focus colors; focus loss restores the colors read
        // in init.
        if (gainFocus) {
            thumbOutsidePaint.setColor(getResources().getColor(R.color.color_outside_circle_focus));
            thumbInternalPaint.setColor(getResources().getColor(R.color.color_focus));
        } else {
            thumbOutsidePaint.setColor(thumbOutsideCircleColor);
            thumbInternalPaint.setColor(thumbInternalCircleColor);
        }
        invalidate();
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes as given, not the measured dimensions set by super.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Old geometry is saved to rescale the thumb: with a track of 968 and x 500, a new width
        // of 500 gives a track of 468 and x (484 * 468 / 968) + 16 = 250.
        int lastLineWidth = seekLineWidth;
        int lastLeft = mLeft;
        seekLineWidth = mWidth - outsidePaintWidth;
        mLeft = outsidePaintWidth / 2;
        // The thumb keeps its place along the track, which starts it at mLeft on the first pass.
        position = lastLineWidth > 0 ? (position - lastLeft) * seekLineWidth / lastLineWidth + mLeft : mLeft;
        lineY = (int) (mHeight / 2 + seekPaint.getStrokeWidth() / 2);
        Log.d("DrawTime", System.currentTimeMillis() + "");

    }

}
