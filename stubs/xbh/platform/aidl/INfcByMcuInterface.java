// Stand-in for the board's NFC-by-MCU service, reached through XbhAidlApi.getNfcByMcuInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

import xbh.platform.aidl.listener.INfcByMcuListener;

public interface INfcByMcuInterface {
    boolean addNfcId(String nfcId) throws RemoteException;
    boolean delAllNfcId() throws RemoteException;
    boolean delNfcId(String nfcId) throws RemoteException;
    boolean getNfcEnable() throws RemoteException;
    boolean isNfcExist() throws RemoteException;
    boolean registerNfcByMcuListener(INfcByMcuListener listener) throws RemoteException;
    boolean setNfcEnable(boolean enable) throws RemoteException;
    boolean unRegisterNfcByMcuListener(INfcByMcuListener listener) throws RemoteException;
}
