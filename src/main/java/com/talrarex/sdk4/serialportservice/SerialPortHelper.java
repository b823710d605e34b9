/*
 * Forwards serial-port requests to the remote serial-port interface reached through XbhAidlApi,
 * each one selecting a port by an int device number. Nothing here records which ports are open, so
 * any sequence of open, send, receive and close is left to the service to accept or refuse. A
 * RemoteException becomes false, or null for received data, after its trace is printed.
 */
package com.talrarex.sdk4.serialportservice;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

/**
 * @功能描述 ：SerialPort端口服务接口
 */
public class SerialPortHelper {
    /**
     * Built from a prefix and the simple class name, giving "XBH-SDK-SerialPortHelper".
     */
    private final static String TAG = "XBH-SDK-" + SerialPortHelper.class.getSimpleName();

    public boolean closeSerialPort(int nSerialPortDev) {
        try {
            return XbhAidlApi.getInstance().getSerialPortInterface().closeSerialPort(nSerialPortDev);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The baud rate is sent as a plain int with no check against standard rates.
     */
    public boolean openSerialPort(int nSerialPortDev, int nBaudRate) {
        try {
            return XbhAidlApi.getInstance().getSerialPortInterface().openSerialPort(nSerialPortDev, nBaudRate);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null result means the remote call failed; callers must check for it before reading the
     * bytes.
     */
    public byte[] receiveMsg(int nSerialPortDev) {
        try {
            return XbhAidlApi.getInstance().getSerialPortInterface().receiveMsg(nSerialPortDev);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The buffer goes over unchanged, with no null or length check in this class.
     */
    public boolean sendMsg(int nSerialPortDev, byte[] sendBuffer) {
        try {
            return XbhAidlApi.getInstance().getSerialPortInterface().sendMsg(nSerialPortDev, sendBuffer);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
