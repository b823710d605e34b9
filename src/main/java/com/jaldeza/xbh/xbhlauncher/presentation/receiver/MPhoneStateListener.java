/*
 * Tracks mobile signal strength by mapping the GSM ASU reading to a level from 0 to 3. The level
 * is kept in a static field, and a home event is posted on the default EventBus for each change.
 * Static helpers attach the listener to the telephony service or detach it. The level keeps its
 * starting value of 3 until the first callback arrives.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.HomeEvent;

import org.greenrobot.eventbus.EventBus;

public class MPhoneStateListener extends PhoneStateListener {

    /**
     * Static, so the value is shared by every instance and is overwritten by whichever listener
     * reports last.
     */
    public static int MOBILE_LEVEL = 3;
    public static TelephonyManager telephonyManager;
    public static Context mContext;
    public static void registerPhoneStateListener(Context context,MPhoneStateListener listener){
        mContext = context;
        telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(listener,
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    public static void unregisterPhoneStateListener(Context context,MPhoneStateListener listener){
        if(listener != null){
            // Looks the service up again from the given context, so unregistering works even if
            // register never ran with that context.
            telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(listener,PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        int asu = signalStrength.getGsmSignalStrength();
        // 99 is the GSM value for an unknown signal and counts as no signal. For example, ASU 10
        // gives level 2, ASU 5 gives 1, and 12 or more gives 3.
        if (asu <= 2 || asu == 99) {
            MOBILE_LEVEL = 0;
        } else if (asu >= 12) {
            MOBILE_LEVEL = 3;
        } else if (asu >= 8) {
            MOBILE_LEVEL = 2;
        } else {
            MOBILE_LEVEL = 1;
        }
        // The event carries only its type, so the new level is available only through the static
        // field.
        HomeEvent homeEvent = new HomeEvent(HomeEvent.EVENT_SIGNAL_STRENGTHS_CHANGED);
        EventBus.getDefault().post(homeEvent);

    }
}
