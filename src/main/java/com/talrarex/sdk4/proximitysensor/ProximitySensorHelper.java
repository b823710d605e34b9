/*
 * Passes proximity-sensor requests to the remote proximity-sensor interface reached through
 * XbhAidlApi, and keeps no state of its own. Each method looks the interface up again on every
 * call and forwards its arguments unchanged. A RemoteException is printed and turned into false,
 * so a false result can mean either the service's own answer or a failed transaction. A listener
 * given to registerProximityListener goes straight to the service, and the same object is what
 * unRegisterProximityListener hands back to remove it.
 */
package com.talrarex.sdk4.proximitysensor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IProximitySensorListener;

/**
 * @功能描述 ：距离传感器服务接口
 */
public class ProximitySensorHelper {
    /**
     * Built from a prefix and the simple class name, giving "XBH-SDK-ProximitySensorHelper".
     */
    private final static String TAG = "XBH-SDK-" + ProximitySensorHelper.class.getSimpleName();

    public boolean getProximitySensorEnable() {
        try {
            // No field holds the interface, so every call goes through XbhAidlApi.getInstance()
            // and picks up whatever interface it returns at that moment.
            return XbhAidlApi.getInstance().getProximitySensorInterface().getProximitySensorEnable();
        } catch (RemoteException e) {
            // Only RemoteException is caught; any other exception thrown by the lookup or the call
            // reaches the caller.
            e.printStackTrace();
            return false;
        }
    }

    public boolean getProximitySensorStatus() {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().getProximitySensorStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The service decides what setting up the sensor involves; here the result is relayed, with
     * false also standing for a failed call.
     */
    public boolean initSensor() {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().initSensor();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isSensorExist() {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().isSensorExist();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The listener is forwarded as given, with no null check or duplicate check in this class.
     */
    public boolean registerProximityListener(IProximitySensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().registerProximityListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setProximitySensorEnable(boolean bEnable) {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().setProximitySensorEnable(bEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Pass the same listener object that was registered, because this class keeps no record of
     * registrations to match against.
     */
    public boolean unRegisterProximityListener(IProximitySensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().unRegisterProximityListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
