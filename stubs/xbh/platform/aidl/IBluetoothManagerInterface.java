// Stand-in for the board's bluetooth manager service, reached through XbhAidlApi.getBluetoothInterface().
package xbh.platform.aidl;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;

public interface IBluetoothManagerInterface {
    void cancelPair(BluetoothDevice device) throws RemoteException;
    void closeProfileProxy() throws RemoteException;
    void connect(BluetoothDevice device) throws RemoteException;
    void connectA2DP(BluetoothDevice device) throws RemoteException;
    boolean disconnect(BluetoothDevice device) throws RemoteException;
    boolean disconnectA2DP(BluetoothDevice device) throws RemoteException;
    String getBluetoothName() throws RemoteException;
    boolean isA2DPConnected(BluetoothDevice device) throws RemoteException;
    boolean isConnect(BluetoothDevice bluetoothDevice) throws RemoteException;
    boolean isEnable() throws RemoteException;
    boolean isHeadSetConnected(BluetoothDevice device) throws RemoteException;
    boolean isHealthConnected(BluetoothDevice device) throws RemoteException;
    boolean isInputDeviceConnected(BluetoothDevice device) throws RemoteException;
    boolean isSupportBluetooth() throws RemoteException;
    void openProfileProxy() throws RemoteException;
    boolean setEnable(boolean isEnable) throws RemoteException;
    void setScanMode(int scanMode) throws RemoteException;
    void startPair(BluetoothDevice device) throws RemoteException;
}
