/*
 * Forwards app-management requests to the app-communication interface of the XbhAidlApi singleton,
 * looked up anew on every call. These requests cover clearing data, app and power protection, task
 * thumbnails and removal, install blocking, silent install and uninstall, and launching. Each
 * method catches only RemoteException, prints it and returns a fallback. Boolean methods use one
 * of two styles: some return the remote boolean, while clearApplicationCacheData, killRunningApp,
 * silentInstallApp and silentUninstallApp return true once the remote call comes back without
 * throwing. For those four, true only means the request was delivered. String getters fall back to
 * "" except getAppTaskThumbnail, which falls back to null.
 */
package com.talrarex.sdk4.appcomm;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

public class AppCommHelper {
    private static final String TAG = "XBH-SDK-" + AppCommHelper.class.getSimpleName();

    public boolean clearApplicationCacheData(String pkgName) {
        boolean res = false;
        try {
            XbhAidlApi.getInstance().getAppCommInterface().clearApplicationCacheData(pkgName);
            // Reached only when the call above did not throw, because the remote method gives no
            // result of its own here.
            res = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean clearApplicationUserData(String pkgName) {
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAppCommInterface().clearApplicationUserData(pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getAppProtectPackageName() {
        // The empty string is the failure value; callers compare against "" rather than null when
        // the call fails.
        String res = "";
        try {
            res = XbhAidlApi.getInstance().getAppCommInterface().getAppProtectPackageName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getAppProtectTime() {
        String res = "";
        try {
            res = XbhAidlApi.getInstance().getAppCommInterface().getAppProtectTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getAppTaskThumbnail(int taskId, boolean reducedSize) {
        // Unlike the other String getters, this one falls back to null, so callers must check for
        // null before using the thumbnail.
        String res = null;
        try {
            res = XbhAidlApi.getInstance().getAppCommInterface().getAppTaskThumbnail(taskId, reducedSize);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean getForbidInstallAppsStatus() {
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAppCommInterface().getForbidInstallAppsStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getPowerProtect() {
        String res = "";
        try {
            res = XbhAidlApi.getInstance().getAppCommInterface().getPowerProtect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean killRunningApp(String pkgName) {
        boolean res = false;
        try {
            XbhAidlApi.getInstance().getAppCommInterface().killRunningApp(pkgName);
            res = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean removeAppTask(int taskId) {
        boolean res = false;
        try {
            // Returns the remote result; false may mean the task was not removed or the call
            // threw.
            res = XbhAidlApi.getInstance().getAppCommInterface().removeAppTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * With no return value, a failed remote call shows only as a printed stack trace.
     */
    public void setAppProtect(String pkgName, int minutes) {
        try {
            XbhAidlApi.getInstance().getAppCommInterface().setAppProtect(pkgName, minutes);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean setForbidInstallAppsStatus(boolean status) {
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAppCommInterface().setForbidInstallAppsStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Like setAppProtect, failure is visible only in the printed stack trace.
     */
    public void setPowerProtect(String pkgName) {
        try {
            XbhAidlApi.getInstance().getAppCommInterface().setPowerProtect(pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean silentInstallApp(String fullPath) {
        boolean res = false;
        try {
            XbhAidlApi.getInstance().getAppCommInterface().silentInstallApp(fullPath);
            // Success here only means the install request was sent; silentInstallAppStart below
            // returns the remote result instead.
            res = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean silentInstallAppStart(String fullPath, boolean autoStart) {
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAppCommInterface().silentInstallAppStart(fullPath, autoStart);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean silentUninstallApp(String pkgName) {
        boolean res = false;
        try {
            XbhAidlApi.getInstance().getAppCommInterface().silentUninstallApp(pkgName);
            // True means the request reached the remote side, not that the package was removed.
            res = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean startAppByPackageName(String pkgName) {
        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getAppCommInterface().startAppByPackageName(pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean updateTaskSnapshot() {
        boolean res = false;
        try {
            // Returns the remote boolean, or false when the call throws.
            res = XbhAidlApi.getInstance().getAppCommInterface().updateTaskSnapshot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }
}
