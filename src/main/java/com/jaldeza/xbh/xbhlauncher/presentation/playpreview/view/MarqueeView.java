/*
 * Scrolls one line of URL-decoded text from right to left across a transparent SurfaceView,
 * drawing on a background thread. InitTextViewParam decodes the text, sets speed, colour and
 * alpha, scales the font size from screen height to preview height, and measures the text. The
 * surface callbacks start and stop a single-thread executor that runs refreshView, which calls
 * draw() in a loop. Each frame, draw() moves the text by the roll speed. Once the text has fully
 * left the panel, it either wraps back to the start or, when the preview presenter holds more than
 * one message, stops its loop and posts MSG_MSGNEXT.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jaldeza.xbh.xbhlauncher.presentation.model.OtherSettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.BaseTempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class MarqueeView extends SurfaceView {

    /**
     * These sizes are in screen pixels. setFontSize accepts only these three values and scales
     * them to the preview.
     */
    public static final int FONTSIZE_BIG = 120;
    public static final int FONTSIZE_MIDDLE = 90;
    public static final int FONTSIZE_SMALL = 60;

    /**
     * setRollSpeed maps these levels to 1 to 5 pixels of movement per frame.
     */
    public static final int SPEED_LOW = 0;
    public static final int SPEED_LOWER = 1;
    public static final int SPEED_NORMAL = 2;
    public static final int SPEED_FAST = 3;
    public static final int SPEED_FASTEST = 4;

    public static final int POS_TOP = 0;
    public static final int POS_MID = 1;
    public static final int POS_DOWN = 2;

    /**
     * setFontColor accepts only these four colours; any other value keeps the previous colour.
     */
    public static final int COLOR_WHITE = Color.WHITE;
    public static final int COLOR_BLUE = Color.BLUE;
    public static final int COLOR_RED = Color.RED;
    public static final int COLOR_YELLOW = Color.YELLOW;

    private String mStrText;

    /**
     * This is the scroll offset in pixels. The text's left edge sits at m_PanelWidth - ix, so 0 is
     * just off the right edge and m_PanelWidth + mTextLength is just off the left edge.
     */
    private int ix = 0;
    /**
     * Written by the surface callbacks and by draw(), and read by the render thread; false ends
     * refreshView.
     */
    private volatile boolean loop = true;
    private Paint mPaint = new Paint();
    private Canvas canvas;
    private SurfaceHolder mSurfaceHolder ;
    private Paint.FontMetricsInt fontMetrics;
    private int mTextLength;
    private int mPos;
    private int mFontSize;
    private int mFontColor;
    private int mRollSpeed;
    /**
     * This is the height of the text box: the font size plus a third of it, so a font size of 45
     * gives 60.
     */
    private int mBgSize;
    private float bgTran;
    private Rect textRect = new Rect();
    private OnProgressListenner mListenner;
    /**
     * Taken from the measured width in surfaceCreated, and 0 until then.
     */
    private int m_PanelWidth = 0;
    private int mPanelHeight;
    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.d(TAG, "surfaceChanged");
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            m_PanelWidth = getMeasuredWidth();
            // A surface made again (the view shown again) gets a new render loop.
            if (executorService.isShutdown()) {
                loop = true;
                executorService = Executors.newSingleThreadExecutor();
            }
            executorService.execute(refreshView);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.d("MarqueeView", "surfaceDestroyed");
            loop = false;
            // Stops new tasks, then waits up to one second below for the running loop to see loop
            // == false.
            executorService.shutdown();
            // The render loop must be off the surface before it goes.
            try {
                executorService.awaitTermination(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
    private ExecutorService executorService;
    Runnable refreshView = new Runnable() {
        @Override
        public void run() {
            // The 1 ms sleep only yields the thread; lockCanvas is what paces each frame.
            while (loop) {
                draw();
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Keeps the chosen speed while paused, so that pausePlay(true) can restore it.
     */
    private int mTempRollSpeed = 0;

    private boolean isPlay = true;
    private int previewHeight;
    private int screenHeight;

    private static String TAG = "MarqueeView";

    public MarqueeView(Context context){
        super(context);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(mSHCallback);
        //设置自身为透明
        setZOrderOnTop(true);
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        this.executorService = Executors.newSingleThreadExecutor();
    }

    private void draw() {
        // Nothing is drawn until the presenter singleton exists.
        if ( TempletePreview.getInstance() == null){
            return;
        }
        // lockCanvas returns null while the surface is not ready. The frame is then skipped, and
        // there is nothing to unlock.
        canvas = mSurfaceHolder.lockCanvas();
        if (mSurfaceHolder == null || canvas == null) {
            return;
        }
        // CLEAR wipes the previous frame to transparent before the text is redrawn.
        canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);

        // With a panel width of 1000, text length of 300 and speed 3, ix runs 0, 3, … 1299, which
        // is 434 frames, then reaches 1302 and takes the else branch.
        if (ix < m_PanelWidth + mTextLength) {
            // textRect is the text's current box. With the text align set to CENTER, drawing at
            // textRect.centerX() places its left edge at m_PanelWidth - ix.
            textRect.set(m_PanelWidth - ix, mPos,
                    m_PanelWidth + mTextLength - ix, mPos + mBgSize);
            // Baseline that centers the text vertically inside textRect
            int baseLine = textRect.top + (textRect.bottom - textRect.top) / 2
                    - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
            // Subtracting mPos cancels textRect.top, so the baseline is set from the surface's own
            // top whatever mPos is.
            canvas.drawText(mStrText, textRect.centerX(), baseLine - mPos, mPaint);
            ix += mRollSpeed;
        } else {
            // Only hand over to the next message when more than one is playing
            if (TempletePreview.getInstance().currentplayMessageList.size() > 1){
                // Ends this view's loop; the handler takes over to show the next message.
                loop = false;
                Message m = new Message();
                m.what = BaseTempletePreview.MSG_MSGNEXT;
                BaseTempletePreview.LocalPlayHandler.handler.sendMessage(m);
            }
            ix = 0;
        }
        // The listener receives ix after every frame, including 0 right after a wrap.
        if (mListenner != null){
            mListenner.progress(ix);
        }
        try {
            // Throws if the surface was released during the frame; the exception is caught so the
            // loop keeps running.
            mSurfaceHolder.unlockCanvasAndPost(canvas);
        } catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    /**
     * Decodes the text as UTF-8 URL encoding. A malformed % escape makes decode throw, so every %
     * is escaped to %25 and decoding is retried, which keeps each % literal: "50%off" comes back
     * as "50%off". A '+' becomes a space in both passes.
     */
    public static String getDecoderText(String text) throws UnsupportedEncodingException {
        String result;
        try {
            result = URLDecoder.decode(text, Charset.forName("UTF-8").name());
        } catch (IllegalArgumentException e) {
            result = URLDecoder.decode(text.replace("%", "%25"),
                    Charset.forName("UTF-8").name());
        }
        return result;
    }

    /**
     * screenHeight and previewHeight must be stored before setFontSize, which scales by them.
     * mStrText must be decoded before any measureText call.
     */
    public void InitTextViewParam(int pos, int panelHeight, int rollSpeed, int fontColor, int screenHeight, int previewHeight, String text, float bgTran) {

        try {
            mStrText = getDecoderText(text);
        } catch (UnsupportedEncodingException e) {
            Log.d(TAG, "exception e = " + e.getMessage());
            e.printStackTrace();
        }
        setRollSpeed(rollSpeed);
        this.screenHeight = screenHeight;
        this.previewHeight = previewHeight;
        // The size comes from OtherSettingModel, not from a parameter. A value other than the
        // three constants leaves mFontSize and mBgSize unchanged.
        setFontSize(OtherSettingModel.getmMarqueeFontSize());
        this.mPanelHeight = panelHeight;
        setFontColor(fontColor);
        this.setBackgroundColor(Color.BLACK);
        setBgTran(bgTran);

        mPaint.setAntiAlias(true);
        mPaint.setTypeface(Typeface.SANS_SERIF);
        mPaint.setTextSize(mFontSize);
        mPaint.setColor(mFontColor);

        fontMetrics = mPaint.getFontMetricsInt();

        mPaint.setTextAlign(Paint.Align.CENTER);

        // The width is measured once here and again on each accepted font change; draw() relies on
        // it for the point where the text leaves the panel.
        mTextLength = (int) mPaint.measureText(mStrText);

    }

    /**
     * Clears the whole surface to transparent from the calling thread, and returns without drawing
     * when no holder or canvas is available.
     */
    public void clearCanvas() {
        Paint clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        if (mSurfaceHolder == null) {
            return;
        }
        Canvas canvas = mSurfaceHolder.lockCanvas(null);
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawRect(0, 0, 0 + canvas.getWidth(), 0 + canvas.getHeight(), clearPaint);
        mSurfaceHolder.unlockCanvasAndPost(canvas);
    }

    public int getmBgSize() {
        return mBgSize;
    }

    /**
     * While paused, speed 0 makes draw() keep redrawing at the same ix. Resuming restores the last
     * speed set by setRollSpeed.
     */
    public void pausePlay(boolean play) {
        isPlay= play;
        if (!play){
            mRollSpeed = 0;
        } else {
            mRollSpeed = mTempRollSpeed;
        }
    }

    public void setBgTran(float bgTran) {
        // Values outside 0 to 1 fall back to 0.6. The result becomes the whole view's alpha, so it
        // fades the text as well.
        if (bgTran < 0 || bgTran > 1){
            this.bgTran = 0.6f;
        } else {
            this.bgTran = bgTran;
        }
        this.setAlpha(this.bgTran);
    }

    public void setFontColor(int fontColor) {
        if (fontColor == COLOR_WHITE || fontColor == COLOR_BLUE || fontColor == COLOR_RED || fontColor == COLOR_YELLOW){
            this.mFontColor = fontColor;
            mPaint.setColor(this.mFontColor);
        }
    }

    public void setFontSize(int fontSize) {
        Log.d(TAG, "setFontSize: mFontSize = " + fontSize);
        if (fontSize == FONTSIZE_SMALL || fontSize == FONTSIZE_MIDDLE || fontSize == FONTSIZE_BIG){

            // With size 90, screen height 1080 and preview height 540, fs is about 0.083, so
            // mFontSize is 45 and mBgSize is 60.
            float fs = (float) fontSize / screenHeight;
            this.mFontSize = (int) (previewHeight * fs);
        this.mBgSize =  this.mFontSize + (mFontSize / 3);

            mPaint.setTextSize(this.mFontSize);
            fontMetrics = mPaint.getFontMetricsInt();
            mTextLength = (int) mPaint.measureText(mStrText);
        }
    }

    public void setOnProgressListenner(OnProgressListenner mListenner) {
        this.mListenner = mListenner;
    }

    /**
     * Moves the text directly to the given offset; the next frame draws it there.
     */
    public void setProgress(int progress) {
        ix = progress;
    }

    public interface OnProgressListenner{
        void progress(int progress);
    }

    /**
     * An unknown level leaves mTempRollSpeed unchanged. While paused, the new speed is only stored
     * until pausePlay(true).
     */
    public void setRollSpeed(int rollSpeed) {
        if (rollSpeed == SPEED_LOW){
            mTempRollSpeed = 1;
        } else if (rollSpeed == SPEED_LOWER) {
            mTempRollSpeed = 2;
        } else if (rollSpeed == SPEED_NORMAL) {
            mTempRollSpeed = 3;
        } else if (rollSpeed == SPEED_FAST) {
            mTempRollSpeed = 4;
        }else if (rollSpeed == SPEED_FASTEST) {
            mTempRollSpeed = 5;
        }
        if (!isPlay) {
            return;
        }
        this.mRollSpeed = mTempRollSpeed;
    }
}
