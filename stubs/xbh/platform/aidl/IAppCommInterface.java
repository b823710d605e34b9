// Stand-in for the board's app comm service, reached through XbhAidlApi.getAppCommInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IAppCommInterface {
    void clearApplicationCacheData(String pkgName) throws RemoteException;
    boolean clearApplicationUserData(String pkgName) throws RemoteException;
    String getAppProtectPackageName() throws RemoteException;
    String getAppProtectTime() throws RemoteException;
    String getAppTaskThumbnail(int taskId, boolean reducedSize) throws RemoteException;
    boolean getForbidInstallAppsStatus() throws RemoteException;
    String getPowerProtect() throws RemoteException;
    void killRunningApp(String pkgName) throws RemoteException;
    boolean removeAppTask(int taskId) throws RemoteException;
    void setAppProtect(String pkgName, int minutes) throws RemoteException;
    boolean setForbidInstallAppsStatus(boolean status) throws RemoteException;
    void setPowerProtect(String pkgName) throws RemoteException;
    void silentInstallApp(String fullPath) throws RemoteException;
    boolean silentInstallAppStart(String fullPath, boolean autoStart) throws RemoteException;
    void silentUninstallApp(String pkgName) throws RemoteException;
    boolean startAppByPackageName(String pkgName) throws RemoteException;
    boolean updateTaskSnapshot() throws RemoteException;
}
