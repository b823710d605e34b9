// Stand-in for the board's proximity sensor service, reached through XbhAidlApi.getProximitySensorInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

import xbh.platform.aidl.listener.IProximitySensorListener;

public interface IProximitySensorInterface {
    boolean getProximitySensorEnable() throws RemoteException;
    boolean getProximitySensorStatus() throws RemoteException;
    boolean initSensor() throws RemoteException;
    boolean isSensorExist() throws RemoteException;
    boolean registerProximityListener(IProximitySensorListener listener) throws RemoteException;
    boolean setProximitySensorEnable(boolean bEnable) throws RemoteException;
    boolean unRegisterProximityListener(IProximitySensorListener listener) throws RemoteException;
}
