// Stand-in for the board's burning info service, reached through XbhAidlApi.getBurningInfoInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IBurningInfoInterface {
    void burnHdcpByName(String filePath, int port) throws RemoteException;
    void burningMacAddr(String macAddr) throws RemoteException;
    void burningserialnumber(String sn) throws RemoteException;
}
