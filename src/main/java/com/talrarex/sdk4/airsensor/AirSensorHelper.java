/*
 * Forwards each air-sensor query and command to the air-sensor interface of the XbhAidlApi
 * singleton, fetching that interface again on every call, so this class keeps no state of its own
 * and needs no call order. Every method catches RemoteException, prints its stack trace and
 * returns a fallback: false for boolean methods, 0 for int readings. A caller therefore cannot
 * tell a failed remote call from a real false or zero result. Only RemoteException is caught, so
 * any other exception from the lookup or the call reaches the caller.
 */
package com.talrarex.sdk4.airsensor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IAirSensorListener;

public class AirSensorHelper {
    private static final String TAG = "XBH-SDK-" + AirSensorHelper.class.getSimpleName();

    public boolean getAirSensorEnable() {
        // Stays false if the remote call throws, so false means either disabled or unreachable.
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().getAirSensorEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getHumidity() {
        // A 0 here is both the failure value and a possible real reading, so it does not show on
        // its own that the call failed.
        int res = 0;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().getHumidity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getPm10SensorValue() {
        int res = 0;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().getPm10SensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getPm1p0SensorValue() {
        int res = 0;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().getPm1p0SensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getPm2p5SensorValue() {
        int res = 0;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().getPm2p5SensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getTemperatureSensorValue() {
        // As with the other readings, a temperature of 0 and a failed call give the same result.
        int res = 0;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().getTemperatureSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getTvocSensorValue() {
        int res = 0;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().getTvocSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean initSensor() {
        // Returns the remote result, or false if the call throws before a value arrives.
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().initSensor();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean isSensorExist() {
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().isSensorExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean registerAirSensorListener(IAirSensorListener listener) {
        boolean res = false;
        try {
            // The listener object is handed to the remote interface as is; unregistering passes
            // the same object, so callers should keep the reference they registered.
            res = XbhAidlApi.getInstance().getAirSensorInterface().registerAirSensorListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean setAirSensorEnable(boolean enable) {
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().setAirSensorEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean unRegisterAirSensorListener(IAirSensorListener listener) {
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAirSensorInterface().unRegisterAirSensorListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }
}
