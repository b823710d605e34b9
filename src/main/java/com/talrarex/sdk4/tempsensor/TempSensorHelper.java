package com.talrarex.sdk4.tempsensor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ITempSensorListener;

/**
 * Wrapper over the temperature sensor interface of XbhAidlApi. The service is looked up on every
 * call, and only RemoteException is caught; other exceptions propagate.
 */
public class TempSensorHelper {

    private static final String TAG = "XBH-SDK-" + TempSensorHelper.class.getSimpleName();

    /**
     * Gets temperature.
     *
     * @return the temperature
     */
    public int getTemperature() {
        try {
            return XbhAidlApi.getInstance().getTempSensorInterface().getTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            // -1 marks a failed call. It is also a valid int, so nothing here separates it from a
            // reading of -1.
            return -1;
        }
    }

    /**
     * Init sensor boolean.
     *
     * @return the boolean
     */
    public boolean initSensor() {
        try {
            return XbhAidlApi.getInstance().getTempSensorInterface().initSensor();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Is sensor exist boolean.
     *
     * @return the boolean
     */
    public boolean isSensorExist() {
        try {
            return XbhAidlApi.getInstance().getTempSensorInterface().isSensorExist();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Register temp sensor listener boolean.
     *
     * @param listener the listener
     * @return the boolean
     */
    public boolean registerTempSensorListener(ITempSensorListener listener) {
        try {
            // False also covers a RemoteException, so the listener must not be assumed registered
            // when this returns false.
            return XbhAidlApi.getInstance().getTempSensorInterface().registerTempSensorListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Un register temp sensor listener boolean.
     *
     * @param listener the listener
     * @return the boolean
     */
    public boolean unRegisterTempSensorListener(ITempSensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getTempSensorInterface().unRegisterTempSensorListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
