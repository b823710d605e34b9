package com.talrarex.sdk4.burning;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Thin wrappers over the burning interface. Each call prints RemoteException and returns false;
 * true only means the call reached the service without one, as with SystemHelper.mountUsb.
 */
public class BurningHelper {
    private static final String TAG = "XBH-SDK-" + BurningHelper.class.getSimpleName();

    public boolean BurningMacAddr(String macAddr) {
        try {
            XbhAidlApi.getInstance().getBurningInfoInterface().burningMacAddr(macAddr);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean Burningserialnumber(String sn) {
        try {
            XbhAidlApi.getInstance().getBurningInfoInterface().burningserialnumber(sn);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean burnHdcpByName(String filePath, int port) {
        try {
            XbhAidlApi.getInstance().getBurningInfoInterface().burnHdcpByName(filePath, port);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
