/*
 * Relays system clock broadcasts to a single callback. The owner registers the receiver on its
 * context, each matching broadcast calls refreshTime, and the owner unregisters it when done.
 * Registering and unregistering must be paired on the same context, since unregistering a receiver
 * that is not registered throws IllegalArgumentException.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 系统时间广播: calls back every minute and whenever the time or the time zone is changed.
 */
public class TickBroadcastReceiver extends BroadcastReceiver {
    private Context mContext;
    private CallBack mCallBack;

    public TickBroadcastReceiver(Context context, CallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    public void tickRegisterReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        mContext.registerReceiver(this, filter);
    }

    public void tickUnregisterReceiver() {
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null callback, each broadcast is simply a no-op.
        if (mCallBack != null) {
            mCallBack.refreshTime();
        }
    }

    public interface CallBack {
        void refreshTime();
    }
}
