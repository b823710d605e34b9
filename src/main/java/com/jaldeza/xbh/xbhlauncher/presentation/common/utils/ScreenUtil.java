/*
 * Reads display size and orientation. Width and height come from the application's resource
 * DisplayMetrics, with the height snapped to a standard value for three known widths in each
 * orientation. Other methods read the full physical size from an Activity's default display,
 * convert pixels to dp, and test the aspect ratio. The resource-based methods read
 * AndroidApplication.applicationContext, which must be set first.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.jaldeza.xbh.xbhlauncher.presentation.AndroidApplication;

/**
 * @description 屏幕工具
 */
public class ScreenUtil {
    /**
     * Returns the resource metrics' widthPixels as reported, with no snapping.
     */
    public static int getScreenWidth() {
        Resources resources = AndroidApplication.applicationContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        if (w_screen > h_screen) {
            if (w_screen == 1366 && h_screen != 768) {
                h_screen = 768;
            } else if (w_screen == 1920 && h_screen != 1080) {
                h_screen = 1080;
            } else if (w_screen == 3840 && h_screen != 2160) {
                h_screen = 2160;
            }
        } else {
            if (w_screen == 768 && h_screen != 1366) {
                h_screen = 1366;
            } else if (w_screen == 1080 && h_screen != 1920) {
                h_screen = 1920;
            } else if (w_screen == 2160 && h_screen != 3840) {
                h_screen = 3840;
            }
        }
        return w_screen;
    }

    /**
     * For example, landscape 1920 by 1032 returns 1080 and portrait 1080 by 1848 returns 1920.
     * Equal width and height take the portrait branch, so 1080 by 1080 returns 1920. Widths that
     * aren't listed keep heightPixels.
     */
    public static int getScreenHeight() {
        Resources resources = AndroidApplication.applicationContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        // snap the height to the standard value for known widths
        if (w_screen > h_screen) {
            if (w_screen == 1366 && h_screen != 768) {
                h_screen = 768;
            } else if (w_screen == 1920 && h_screen != 1080) {
                h_screen = 1080;
            } else if (w_screen == 3840 && h_screen != 2160) {
                h_screen = 2160;
            }
        } else {
            if (w_screen == 768 && h_screen != 1366) {
                h_screen = 1366;
            } else if (w_screen == 1080 && h_screen != 1920) {
                h_screen = 1920;
            } else if (w_screen == 2160 && h_screen != 3840) {
                h_screen = 3840;
            }
        }
        return h_screen;
    }

    /**
     * Adds 0.5 before truncating in order to round: 301 px at density 2.0 gives 150.5 + 0.5, which
     * becomes 151.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * getRealMetrics reports the full display size, including the areas taken by system bars,
     * unlike the resource metrics used above.
     */
    public static int getDefaultDisplayWidth(Activity context){
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getDefaultDisplayHeight(Activity context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Reads the application context's current configuration, so the result reflects the app-wide
     * orientation.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * True when width divided by height is at most 192/325, about 0.5908. For example, 1080 by
     * 1920 gives 0.5625 (true), 1080 by 1800 gives 0.6 (false), and any landscape display gives a
     * ratio above 1 (false).
     */
    public static boolean isThin(Activity context){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        double thin = (1.0 * displayMetrics.widthPixels / displayMetrics.heightPixels);
        return thin <= (192 / 325.0);
    };
}
