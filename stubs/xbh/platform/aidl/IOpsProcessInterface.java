// Stand-in for the board's OPS process service, reached through XbhAidlApi.getOpsProcessInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IOpsProcessInterface {
    boolean getOpsFollowBoot() throws RemoteException;
    boolean getOpsPowerEnable() throws RemoteException;
    boolean getOpsPowerOnState() throws RemoteException;
    String getOpsStartMode() throws RemoteException;
    boolean getPlugInEnable() throws RemoteException;
    boolean setOpsFollowBoot(boolean followBoot) throws RemoteException;
    boolean setOpsPowerEnable(boolean enable) throws RemoteException;
    boolean setOpsPowerLongPress() throws RemoteException;
    boolean setOpsPowerTurnOff() throws RemoteException;
    boolean setOpsPowerTurnOn() throws RemoteException;
    boolean setOpsStartMode(String mode) throws RemoteException;
}
