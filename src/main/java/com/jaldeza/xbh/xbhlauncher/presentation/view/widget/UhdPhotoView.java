/*
 * Shows one image on a surface through GalleryCore and reports to the caller whether it appeared.
 * Construction registers the surface callback and sets up a GalleryCore instance with a failure
 * bitmap, no animation and a result callback. When the surface is created the gallery is
 * initialised at its display size and drawn to that surface; when it is destroyed the gallery is
 * detached and deinitialised. showPicturePath stores the path and callback and requests the image
 * in scale or original mode, based on a shared setting. Results with command 1 go straight to the
 * caller; other commands cause one retry before failure is reported.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hisilicon.higallery.core.GalleryCore;
import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;

public class UhdPhotoView extends SurfaceView {
    private GalleryCore mGalleryCore;
    /**
     * Guards initGallery against a second setup; deInitGallery clears it.
     */
    private boolean mIsInit = false;
    /**
     * Retries left for viewImage. showPicturePath and reTryTimes set it, and reTryTimes counts it
     * down.
     */
    private int mRetryTimes = 1;
    private static String TAG = "UhdPhotoView";
    private Context mContext;
    private String mPath;
    private ShowImgCallBack showImgCallBack;

    public UhdPhotoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public UhdPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public UhdPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // The surface callback is registered before the gallery exists, and surfaceCreated relies
        // on mGalleryCore being set by then.
        initSurfaceView();
        initGallery();
    }

    private void initGallery() {
        if (mIsInit) {
            return;
        }
        mIsInit = true;
        Log.d(TAG, "GalleryCore 初始化");
        mGalleryCore = GalleryCore.getGallery(Looper.getMainLooper(), mContext);
        mGalleryCore.enablePQ(true);
        mGalleryCore.setCallbackWithUrl(mCallbackWithUrl);

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.picture_loading);

        // GalleryCore is given the loading picture as the bitmap to show when an image fails.
        mGalleryCore.setFailBitmap(bitmap);
        mGalleryCore.setAnimationType(GalleryCore.AnimType.ANIM_NONE, 50);
    }



    private void initSurfaceView() {
        // A transparent format lets content behind the surface show where the gallery draws
        // nothing.
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        getHolder().addCallback(surfaceCallback);
    }
    GalleryCore.CallbackWithUrl mCallbackWithUrl = new GalleryCore.CallbackWithUrl() {
        @Override
        public void onReceiveCMDWithUrl(int cmd, Parcel reply) {
            // Reading the string advances the parcel, so it is rewound to read the leading int as
            // the result flag.
            Log.e(TAG, cmd + " onReceiveCMDWithUrl url = " + reply.readString());
            reply.setDataPosition(0);
            // The result counts as success only when that int is exactly 1.
            boolean result = reply.readInt() == 1;
            Log.e(TAG, "onReceiveCMDWithUrl cmd = " + cmd + "result =" + result);
            // Command 1 reports straight to the caller. Any other command triggers one more
            // viewImage, and the next one reports failure once mRetryTimes is 0.
            if (cmd == 1 && showImgCallBack != null) {
                if (result) {
                    showImgCallBack.onShowSuccess();
                } else {
                    showImgCallBack.onShowFailed();
                }
            } else {
                if (0 == mRetryTimes) {
                    if (showImgCallBack != null) {
                        showImgCallBack.onShowFailed();
                    }
                } else {
                    reTryTimes(1);
                }
            }
        }
    };
    /**
     * Sets the remaining count, requests the stored path again and then consumes one try. For
     * example, showPicturePath sets 1; the first non-1 reply calls this with 1 and leaves 0, so
     * the second non-1 reply reports failure.
     */
    private void reTryTimes(int times) {
        Log.e(TAG, "reTryTimes mGalleryCore.viewImage");
        mRetryTimes = times;
        // An empty path returns before the decrement, so mRetryTimes is left unchanged.
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        // When Pic_Scale is false the image is scaled to fit; otherwise it is shown at original
        // size.
        if (!TempletePreview.settingModel.Pic_Scale) {
            mGalleryCore.viewImage(mPath, GalleryCore.ViewMode.SCALE_MODE);
        } else {
            mGalleryCore.viewImage(mPath, GalleryCore.ViewMode.ORIGINAL_MODE);
        }

        mRetryTimes--;
    }

    SurfaceHolder.Callback2 surfaceCallback = new SurfaceHolder.Callback2() {
        @Override
        public void surfaceRedrawNeeded(SurfaceHolder holder) {
            Log.i(TAG, "surfaceRedrawNeeded");
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.i(TAG, "surfaceCreated");
            Point point = new Point();
            // The gallery is sized to the display size GalleryCore reports, not to the surface's
            // own size.
            mGalleryCore.getDisplaySize(point);
            mGalleryCore.init(point.x, point.y);
            Log.i(TAG, "surfaceCreated init width = " + point.x + ", height =" + point.y);
            mGalleryCore.setDisplay(holder.getSurface());
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.i(TAG, "surfaceChanged width = " + width + ", height =" + height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.i(TAG, "surfaceDestroyed");
            deInitGallery();
        }
    };

    public void deInitGallery() {
        // The display is detached before deinit, and clearing mIsInit lets initGallery run again.
        mGalleryCore.setDisplay(null);
        mGalleryCore.deinit();
        mIsInit = false;
    }
    public interface ShowImgCallBack {
        void onShowSuccess();
        void onShowFailed();
    }
    public void showPicturePath(String path, ShowImgCallBack showImgCallBack) {
        this.showImgCallBack = showImgCallBack;
        // The path is kept so a retry can request the same image again; each image gets its retry.
        this.mPath = path;
        this.mRetryTimes = 1;
        // The current path is set on GalleryCore before the view request.
        mGalleryCore.SetCurrentPath(path);
        if (!TempletePreview.settingModel.Pic_Scale) {
            mGalleryCore.viewImage(path, GalleryCore.ViewMode.SCALE_MODE);
        } else {
            mGalleryCore.viewImage(path, GalleryCore.ViewMode.ORIGINAL_MODE);
        }
    }
}
