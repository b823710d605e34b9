// Stand-in for the board's air sensor service, reached through XbhAidlApi.getAirSensorInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

import xbh.platform.aidl.listener.IAirSensorListener;

public interface IAirSensorInterface {
    boolean getAirSensorEnable() throws RemoteException;
    int getHumidity() throws RemoteException;
    int getPm10SensorValue() throws RemoteException;
    int getPm1p0SensorValue() throws RemoteException;
    int getPm2p5SensorValue() throws RemoteException;
    int getTemperatureSensorValue() throws RemoteException;
    int getTvocSensorValue() throws RemoteException;
    boolean initSensor() throws RemoteException;
    boolean isSensorExist() throws RemoteException;
    boolean registerAirSensorListener(IAirSensorListener listener) throws RemoteException;
    boolean setAirSensorEnable(boolean enable) throws RemoteException;
    boolean unRegisterAirSensorListener(IAirSensorListener listener) throws RemoteException;
}
