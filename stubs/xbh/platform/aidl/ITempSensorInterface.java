// Stand-in for the board's temp sensor service, reached through XbhAidlApi.getTempSensorInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

import xbh.platform.aidl.listener.ITempSensorListener;

/**
 * Served by XbhAidlApi's proxy; getTemperature is 0 until setReading("Temperature", value).
 */
public interface ITempSensorInterface {
    int getTemperature() throws RemoteException;
    boolean initSensor() throws RemoteException;
    boolean isSensorExist() throws RemoteException;
    boolean registerTempSensorListener(ITempSensorListener listener) throws RemoteException;
    boolean unRegisterTempSensorListener(ITempSensorListener listener) throws RemoteException;
}
