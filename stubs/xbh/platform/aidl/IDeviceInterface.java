// Stand-in for the board's device service, reached through XbhAidlApi.getDeviceInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IDeviceInterface {
    int getPanelIndex() throws RemoteException;
    int set4gPower(int state) throws RemoteException;
    int set4gRST(int state) throws RemoteException;
    int setUsbPower(int usbId, int onOff, int time) throws RemoteException;
}
