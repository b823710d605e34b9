/*
 * Records play type 0 in preferences when one specific start action arrives, and ignores every
 * other action.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;

public class XbhPlayerStartListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("com.harison.adver.start")){
            SPrefUtil.putInt("play_type", 0);
        }
    }
}
