/*
 * Reads display metrics from the application context to give screen width and orientation, and a
 * height snapped to a standard value for three common widths in each orientation.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.jaldeza.xbh.xbhlauncher.presentation.AndroidApplication;

/**
 * 分辨率获取
 */
public class ScreenUtil {

    /**
     * Uses the application context's configuration, which follows the device rather than any one
     * activity.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 获取屏幕分辨率宽度
     *
     * @return 分辨率的宽
     */
    public static int getScreenWidth() {
        // Raw width in pixels, with no adjustment.
        DisplayMetrics dm = AndroidApplication.applicationContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;         // 屏幕宽度（像素）

        return width;
    }

    /**
     * 获取屏幕分辨率高度，常见宽度下修正为对应的标准高度
     *
     * @return 分辨率的高
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = AndroidApplication.applicationContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;

        // A square display (width equal to height) takes the portrait branch.
        if (width > height) {//横屏

            // Example: landscape 1920x1032, with part of the height taken by a system bar, returns
            // 1080; 1280x720 is returned unchanged because that width is not listed.
            if (width == 1366 && height != 768) {
                height = 768;
            } else if (width == 1920 && height != 1080) {
                height = 1080;
            } else if (width == 3840 && height != 2160) {
                height = 2160;
            }


        } else {//竖屏模式
            if (width == 768 && height != 1366) {
                height = 1366;
            } else if (width == 1080 && height != 1920) {
                height = 1920;
            } else if (width == 2160 && height != 3840) {
                height = 3840;
            }
        }
        return height;
    }

}
