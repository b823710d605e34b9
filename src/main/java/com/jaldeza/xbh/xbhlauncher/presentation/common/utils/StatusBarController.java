/*
 * Reads and writes two keys in the Global settings table: showOrHideBar stores "1" or "0" under
 * the visibility key, and getBarSwitchStatus reports whether the switch key holds exactly "1".
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class StatusBarController {

    public static final String SHOW_HIDE_STATUS_BAR = "persist.xbh.statusbar.visible";

    public static final String SWITCH_STATUS_BAR = "persist.xbh.statusbar.switch";

    private final ContentResolver mContentResolver;

    public StatusBarController(Context context) {
        mContentResolver = context.getContentResolver();
    }

    public void showOrHideBar(boolean show) {
        Settings.Global.putString(mContentResolver, SHOW_HIDE_STATUS_BAR, show ? "1" : "0");
    }

    public boolean getBarSwitchStatus() {
        // An absent key returns null, which TextUtils.equals counts as unequal to "1", so the
        // result is false.
        return TextUtils.equals(Settings.Global.getString(mContentResolver, SWITCH_STATUS_BAR), "1");
    }

}
