/*
 * Mutable holder of a type code and a progress value, both package-visible ints that stay 0 until
 * set; the five constants give type codes 1 to 5.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus;

public class UsbCopyEvent {
    int progress;
    int type;
    public static final int SHOW_DIALOG = 1;
    public static final int PROGRESS_SETTING = 2;
    public static final int DISS_DIALOG = 3;
    public static final int UP_PULL_OUT = 4;
    public static final int UP_COPY_SUCESS = 5;

    public int getType() {
        return type;
    }

    public int getProgress() {
        return progress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
