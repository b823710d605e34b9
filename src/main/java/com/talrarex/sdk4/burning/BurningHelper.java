package com.talrarex.sdk4.burning;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Thin wrappers over the burning interface. Each call prints and swallows RemoteException, so
 * callers cannot tell a failed write from a successful one.
 */
public class BurningHelper {
    private static final String TAG = "XBH-SDK-" + BurningHelper.class.getSimpleName();

    public void BurningMacAddr(String macAddr) {
        try {
            XbhAidlApi.getInstance().getBurningInfoInterface().burningMacAddr(macAddr);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void Burningserialnumber(String sn) {
        try {
            XbhAidlApi.getInstance().getBurningInfoInterface().burningserialnumber(sn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void burnHdcpByName(String filePath, int port) {
        try {
            XbhAidlApi.getInstance().getBurningInfoInterface().burnHdcpByName(filePath, port);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
