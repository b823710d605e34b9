package com.talrarex.sdk4.systemui;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Thin wrapper over the system UI interface of XbhAidlApi. Each method fetches
 * XbhAidlApi.getInstance() again on every call, so the helper holds no state of its own. Only
 * RemoteException is caught; any other exception from the lookup or the remote call reaches the
 * caller.
 */
public class SystemUIHelper {

    private static final String TAG = "XBH-SDK-" + SystemUIHelper.class.getSimpleName();

    /**
     * Enable alone listen boolean.
     *
     * @param enable the enable
     * @return the boolean
     */
    public boolean enableAloneListen(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().enableAloneListen(enable);
        } catch (RemoteException e) {
            // A failed remote call is printed and reported as false, not rethrown. A caller
            // therefore cannot tell a transport failure from the service answering false. The same
            // rule holds for every boolean method in this class.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Enable power manager boolean.
     *
     * @param enable the enable
     * @return the boolean
     */
    public boolean enablePowerManager(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().enablePowerManager(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Enable source list boolean.
     *
     * @param enable the enable
     * @return the boolean
     */
    public boolean enableSourceList(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().enableSourceList(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Exit freeze boolean.
     *
     * @return the boolean
     */
    public boolean exitFreeze() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().exitFreeze();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Freeze control enable boolean.
     *
     * @param enable the enable
     * @return the boolean
     */
    public boolean freezeControlEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().freezeControlEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Gets app list.
     *
     * @return the app list
     */
    public String getAppList() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().getAppList();
        } catch (RemoteException e) {
            // On failure the result is an empty string, not null. The service's own reply is
            // returned as is, so an empty string can mean either a failure or an empty answer.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gets lnk tool list.
     *
     * @param bExceptShort the b except short
     * @param bExceptKind  the b except kind
     * @return the lnk tool list
     */
    public String getLnkToolList(boolean bExceptShort, boolean bExceptKind) {
        try {
            // Both flags are forwarded unchanged; no filtering is applied in this class.
            return XbhAidlApi.getInstance().getSystemUIInterface().getLnkToolList(bExceptShort, bExceptKind);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gets source res list.
     *
     * @param bExceptShort the b except short
     * @param bExceptKind  the b except kind
     * @return the source res list
     */
    public String getSourceResList(boolean bExceptShort, boolean bExceptKind) {
        try {
            // As with getLnkToolList, both flags go to the service untouched.
            return XbhAidlApi.getInstance().getSystemUIInterface().getSourceResList(bExceptShort, bExceptKind);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gets temperature protection.
     *
     * @return the temperature protection
     */
    public boolean getTemperatureProtection() {
        try {
            // A failed call reads the same as protection being off, so false here does not prove
            // the setting is disabled.
            return XbhAidlApi.getInstance().getSystemUIInterface().getTemperatureProtection();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Gets timer switch list.
     *
     * @return the timer switch list
     */
    public String getTimerSwitchList() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().getTimerSwitchList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Hide status bar boolean.
     *
     * @param time the time
     * @return the boolean
     */
    public boolean hideStatusBar(boolean time) {
        try {
            // The boolean named time is passed through as is; showStatusBar forwards its argument
            // the same way.
            return XbhAidlApi.getInstance().getSystemUIInterface().hideStatusBar(time);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Is freeze boolean.
     *
     * @return the boolean
     */
    public boolean isFreeze() {
        // False is returned both when not frozen and when the call fails. After exitFreeze, a
        // false from this method does not confirm the exit took effect.
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().isFreeze();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Is freeze control enable boolean.
     *
     * @return the boolean
     */
    public boolean isFreezeControlEnable() {
        try {
            // Same fallback as isFreeze: a failed call looks like freeze control being disabled.
            return XbhAidlApi.getInstance().getSystemUIInterface().isFreezeControlEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Is power manager showing boolean.
     *
     * @return the boolean
     */
    public boolean isPowerManagerShowing() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().isPowerManagerShowing();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Is source list showing boolean.
     *
     * @return the boolean
     */
    public boolean isSourceListShowing() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().isSourceListShowing();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Open freeze boolean.
     *
     * @return the boolean
     */
    public boolean openFreeze() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().openFreeze();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets temperature check enable.
     *
     * @param enable the enable
     * @return the temperature check enable
     */
    public boolean setTemperatureCheckEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().setTemperatureCheckEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets temperature protection.
     *
     * @param enable the enable
     * @return the temperature protection
     */
    public boolean setTemperatureProtection(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().setTemperatureProtection(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets timer switch list.
     *
     * @param json the json
     * @return the timer switch list
     */
    public String setTimerSwitchList(String json) {
        try {
            // The json argument is neither checked nor parsed here, and the service's string reply
            // is returned unchanged. The "" returned on failure must not be taken as an answer
            // from the service.
            return XbhAidlApi.getInstance().getSystemUIInterface().setTimerSwitchList(json);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Show child lock dialog boolean.
     *
     * @return the boolean
     */
    public boolean showChildLockDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showChildLockDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Show hdmi input version dialog boolean.
     *
     * @return the boolean
     */
    public boolean showHdmiInputVersionDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showHdmiInputVersionDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Show reboot dialog boolean.
     *
     * @return the boolean
     */
    public boolean showRebootDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showRebootDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Show screenshot boolean.
     *
     * @return the boolean
     */
    public boolean showScreenshot() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showScreenshot();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Show shutdown dialog boolean.
     *
     * @return the boolean
     */
    public boolean showShutdownDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showShutdownDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Show shutdown ops dialog boolean.
     *
     * @return the boolean
     */
    public boolean showShutdownOpsDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showShutdownOpsDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Show shutdown sdm dialog boolean.
     *
     * @return the boolean
     */
    public boolean showShutdownSdmDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showShutdownSdmDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Show status bar boolean.
     *
     * @param time the time
     * @return the boolean
     */
    public boolean showStatusBar(boolean time) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showStatusBar(time);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
