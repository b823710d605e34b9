// Stand-in for the board's system UI service, reached through XbhAidlApi.getSystemUIInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

/**
 * Served by XbhAidlApi's proxy: show, enable, open and exit calls only answer true, so isFreeze
 * and the showing checks stay false, while getTemperatureProtection and getTimerSwitchList read
 * back what was set.
 */
public interface ISystemUIInterface {
    boolean enableAloneListen(boolean enable) throws RemoteException;
    boolean enablePowerManager(boolean enable) throws RemoteException;
    boolean enableSourceList(boolean enable) throws RemoteException;
    boolean exitFreeze() throws RemoteException;
    boolean freezeControlEnable(boolean enable) throws RemoteException;
    String getAppList() throws RemoteException;
    String getLnkToolList(boolean bExceptShort, boolean bExceptKind) throws RemoteException;
    String getSourceResList(boolean bExceptShort, boolean bExceptKind) throws RemoteException;
    boolean getTemperatureProtection() throws RemoteException;
    String getTimerSwitchList() throws RemoteException;
    boolean hideStatusBar(boolean time) throws RemoteException;
    boolean isFreeze() throws RemoteException;
    boolean isFreezeControlEnable() throws RemoteException;
    boolean isPowerManagerShowing() throws RemoteException;
    boolean isSourceListShowing() throws RemoteException;
    boolean openFreeze() throws RemoteException;
    boolean setTemperatureCheckEnable(boolean enable) throws RemoteException;
    boolean setTemperatureProtection(boolean enable) throws RemoteException;
    String setTimerSwitchList(String json) throws RemoteException;
    boolean showChildLockDialog() throws RemoteException;
    boolean showHdmiInputVersionDialog() throws RemoteException;
    boolean showRebootDialog() throws RemoteException;
    boolean showScreenshot() throws RemoteException;
    boolean showShutdownDialog() throws RemoteException;
    boolean showShutdownOpsDialog() throws RemoteException;
    boolean showShutdownSdmDialog() throws RemoteException;
    boolean showStatusBar(boolean time) throws RemoteException;
}
