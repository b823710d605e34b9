// Stand-in for the HiSilicon board's picture engine (a device service): keeps no picture, only reports each request.
package com.hisilicon.higallery.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.Surface;

/**
 * Has no display of its own: viewImage answers on the given looper with command 1 and a reply
 * whose first int is 1 when the file decodes as a picture, 0 when it does not.
 */
public class GalleryCore {
    private final Handler mHandler;
    private final Context mContext;
    private CallbackWithUrl mCallback;

    public enum AnimType {
        ANIM_NONE
    }

    public enum ViewMode {
        SCALE_MODE, ORIGINAL_MODE
    }

    public interface CallbackWithUrl {
        void onReceiveCMDWithUrl(int cmd, Parcel reply);
    }

    private GalleryCore(Looper looper, Context context) {
        mHandler = new Handler(looper);
        mContext = context;
    }

    public static GalleryCore getGallery(Looper looper, Context context) {
        return new GalleryCore(looper, context);
    }

    public void enablePQ(boolean enable) {
    }

    public void setCallbackWithUrl(CallbackWithUrl callback) {
        mCallback = callback;
    }

    public void setFailBitmap(Bitmap bitmap) {
    }

    public void setAnimationType(AnimType type, int duration) {
    }

    public void getDisplaySize(Point point) {
        point.set(mContext.getResources().getDisplayMetrics().widthPixels,
                mContext.getResources().getDisplayMetrics().heightPixels);
    }

    public void init(int width, int height) {
    }

    public void setDisplay(Surface surface) {
    }

    public void deinit() {
    }

    public void SetCurrentPath(String path) {
    }

    public void viewImage(final String path, ViewMode mode) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        final boolean decodes = options.outWidth > 0;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null) {
                    return;
                }
                Parcel reply = Parcel.obtain();
                reply.writeInt(decodes ? 1 : 0);
                reply.setDataPosition(0);
                mCallback.onReceiveCMDWithUrl(1, reply);
                reply.recycle();
            }
        });
    }
}
