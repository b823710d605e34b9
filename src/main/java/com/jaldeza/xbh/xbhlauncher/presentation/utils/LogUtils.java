/*
 * Thin static wrappers over android.util.Log at debug, error and warning levels; the overloads
 * without a tag use the shared TAG, so the app's messages can be filtered under one tag.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.utils;

import android.util.Log;

/**
 * Log helper over android.util.Log; calls without a tag log under TAG.
 */
public class LogUtils {

    private static final String TAG = "xbhlauncher";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
