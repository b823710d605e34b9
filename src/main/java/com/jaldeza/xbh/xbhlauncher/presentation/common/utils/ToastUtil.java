/*
 * Shows toasts app-wide through one lazily created singleton that reuses a single Toast. Every
 * show or cancel request is posted to a Handler on the main looper, so callers may use any thread
 * while the shared toast field is only touched on the main thread. Reusing the Toast makes a new
 * message replace the visible one instead of queueing.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jaldeza.xbh.xbhlauncher.presentation.AndroidApplication;

/**
 * Toast Util
 */
public class ToastUtil {

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation happen once.
     */
    private static class SingleTone {
        private static ToastUtil toastUtil = new ToastUtil();
    }

    public static ToastUtil getInstance() {
       return SingleTone.toastUtil;
    }

    private ToastUtil() {
    }

    private Toast toast;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void cancel(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Calling cancel before any show finds toast null and does nothing.
                if(toast != null) toast.cancel();
            }
        });
    }

    public void showLongToast(int msg) {
        showLongToast(AndroidApplication.applicationContext.getText(msg));
    }

    public void showLongToast(final CharSequence msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(toast == null) {
                    toast = Toast.makeText(AndroidApplication.applicationContext, msg, Toast.LENGTH_SHORT);
                }
                toast.setText(msg);
                // Either show method may have created the toast with LENGTH_SHORT, so the duration
                // is reset on each call.
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    public void showShortToast(int msg) {
        showShortToast(AndroidApplication.applicationContext.getText(msg));
    }

    public void showShortToast(final CharSequence msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(toast == null) {
                    toast = Toast.makeText(AndroidApplication.applicationContext, msg, Toast.LENGTH_SHORT);
                }
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
