/*
 * Throttles repeated actions: isFastClick returns true when called within 500 ms of the last
 * accepted call, measured on the monotonic elapsed clock.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.utils;

import android.os.SystemClock;

/**
 * 校验快速点击
 */
public class FastClickUtil {

    //快速执行间隔判断
    private static final long FAST_TIME = 500;
    private static long lastTime;//上一次执行时间

    public static boolean isFastClick(){
        long time = SystemClock.elapsedRealtime();
        if (time - lastTime >= FAST_TIME) {
            lastTime = time;
            return false;
        }
        return true;
    }
}
