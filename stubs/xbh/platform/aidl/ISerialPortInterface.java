// Stand-in for the board's serial port service, reached through XbhAidlApi.getSerialPortInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

public interface ISerialPortInterface {
    boolean closeSerialPort(int nSerialPortDev) throws RemoteException;
    boolean openSerialPort(int nSerialPortDev, int nBaudRate) throws RemoteException;
    byte[] receiveMsg(int nSerialPortDev) throws RemoteException;
    boolean sendMsg(int nSerialPortDev, byte[] sendBuffer) throws RemoteException;
}
