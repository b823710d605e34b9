/*
 * Holds a long time value; setTime accepts an int, which is widened, so values beyond int range
 * can only come through the constructor.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus;

/**
 * 图片自动切换间隔修改
 */

public class ImageChangeEvent {

    private long time;


    public ImageChangeEvent(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
