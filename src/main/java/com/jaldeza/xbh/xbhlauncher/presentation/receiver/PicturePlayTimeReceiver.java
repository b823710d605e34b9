/*
 * Saves the slideshow interval from a broadcast into preferences, using 5000 when the extra is
 * missing.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;

public class PicturePlayTimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //图片轮播时间
        long time = intent.getLongExtra("interval", 5000);
        // Stored as text, so 3000 becomes "3000" and readers must parse it.
        SPrefUtil.putString("picture_switch_time", time+"");
    }
}
