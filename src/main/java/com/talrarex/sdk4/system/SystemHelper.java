/*
 * Forwards system-level requests for a display device to a remote service. Almost every method
 * fetches the XbhAidlApi singleton, picks its system interface (a few use the device or database
 * interface), passes the arguments through and returns the answer. A RemoteException from the
 * binder is printed and turned into a fallback value instead of reaching the caller; only setTime
 * lets it propagate, and no other exception type is caught. The class keeps no per-instance state,
 * so call order matters only as far as the remote service cares. A few methods add local logic:
 * choosing a build-time source, reading a display flag before a touch-region call, or mapping
 * booleans and enums to integer codes.
 */
package com.talrarex.sdk4.system;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.talrarex.sdk4.client.UserAPI;
import com.talrarex.unf4.System.UNFSystem;

import java.util.Calendar;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISystemListener;

/**
 * Fallbacks on RemoteException are null for String, List and Bitmap results, false for boolean, -1
 * for int and -1.0f for float. The exceptions are getScreenBlankStatus, gotoSleep and wakeup,
 * which return 0. A caller that needs to tell a failed call from a real answer must compare
 * against these values.
 */
public class SystemHelper {

    private static final String TAG = "XBH-SDK-" + SystemHelper.class.getSimpleName();

    /**
     * Nothing is initialised here, because every call reaches the remote service through the
     * static singleton, so any number of instances behave the same.
     */
    public SystemHelper() {
    }

    /**
     * Returns whatever string the service produces for cmd, or null when the binder call throws.
     * cmd is passed on without escaping or checks on this side.
     */
    public String executeCommand(String cmd) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().executeCommand(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same contract as executeCommand, but it reaches a different remote method. A null result
     * covers both a failed binder call and a service that itself answered null.
     */
    public String executeCommandWithoutSystem(String cmd) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().executeCommandWithoutSystem(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This value is hard-coded and answered locally, so it is returned even when the remote
     * service cannot be reached.
     */
    public String getAPIVersion() {
        return "4.0.0";
    }

    /**
     * false here covers both a disabled setting and a binder call that threw.
     */
    public boolean getAdbEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAdbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Read counterpart of setAirIonizerEnable, with false on failure.
     */
    public boolean getAirIonizerEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAirIonizerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Any mode code the service defines is returned unchanged, and -1 marks a failed call.
     */
    public int getAirIonizerMode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAirIonizerMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getAndroidDisplayId() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAndroidDisplayId();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAndroidModel() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAndroidModel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the status code that setAutoWakeUpSwStatus writes, or -1 when the call throws.
     */
    public int getAutoWakeUpSwStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAutoWakeUpSwStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Reads back what setBlackBoardTime stores, with -1 when the call fails.
     */
    public int getBlackBoardTime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getBlackBoardTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Read counterpart of setBurnInModeState, with false on failure.
     */
    public boolean getBurnInModeState() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getBurnInModeState();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Float getters such as this one fall back to -1.0f, so a caller should treat that exact value
     * as a failed query.
     */
    public float getCPUUsage() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCPUUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1.0f;
        }
    }

    public boolean getCecAutoPowerOffEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCecAutoPowerOffEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getCecAutoWakeUpEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCecAutoWakeUpEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The CEC master flag; its two sub-settings are read through getCecAutoPowerOffEnable and
     * getCecAutoWakeUpEnable.
     */
    public boolean getCecEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCecEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getChildLockEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getChildLockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the integer that setChildLockParam writes, or -1 on failure.
     */
    public int getChildLockParam() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getChildLockParam();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Counterpart of setChipRuntime, whose parameter is named in hours. The value is returned as
     * the service gives it, with -1 on failure.
     */
    public int getChipRuntime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getChipRuntime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * infoId is forwarded without any range check, and null comes back when the call throws.
     */
    public String getCodecVer(int infoId) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCodecVer(infoId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The MW3 check runs before the try on every call, so the source can change between calls if
     * UserAPI's answer changes. When MW3 is supported, the build time comes from the UNFSystem
     * singleton and the system interface is not contacted. Otherwise it comes from the remote
     * system interface.
     */
    public String getCurrentBuildTime() {
        boolean supportMW3 = UserAPI.isSupprotMW3();
        try {
            if (supportMW3) {
                return UNFSystem.getInstance().UNFGetCurrentBuildTime();
            } else {
                return XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildTime();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getCurrentBuildVersion() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getCurrentModelName() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentModelName();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getCurrentUserCode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentUserCode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the address that setCustomOTAServerAddress writes; null means the call threw.
     */
    public String getCustomOTAServerAddress() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCustomOTAServerAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads back the string stored through setCustomPersistentData, with null on failure.
     */
    public String getCustomPersistentData() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCustomPersistentData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean getDebugEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDebugEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getDefaultDigitalMic() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDefaultDigitalMic();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The SDK spells this Id, while the remote method is getDeviceID; setDeviceId maps the same
     * way to setDeviceID.
     */
    public String getDeviceId() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDeviceID();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The temperature getters share the -1 fallback, so a reading of exactly -1 and a failed call
     * cannot be told apart from the return value alone.
     */
    public int getDeviceTemperature() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDeviceTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getDigitalMicList() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDigitalMicList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Storage figures come back as floats in whatever unit the service uses, and -1.0f marks
     * failure.
     */
    public float getEmmcSize() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEmmcSize();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1.0f;
        }
    }

    /**
     * key goes to the service as is; this is the read side of setEnvironment.
     */
    public String getEnvironment(String key) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEnvironment(key);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getEnvironmentTemperature() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Reads the threshold written by setEnvironmentTemperatureWarnning, with -1 on failure.
     */
    public int getEnvironmentTemperatureWarnning() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperatureWarnning();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean getFattEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getFattEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getFixedOTAServerList() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getFixedOTAServerList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Read side of setForbidInstallAppsStatus; false is also what a failed call gives.
     */
    public boolean getForbidInstallAppsStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getForbidInstallAppsStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public float getFreeStorageCapacity() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getFreeStorageCapacity();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1.0f;
        }
    }

    public int getHumidity() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getHumidity();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Sensor getters return the raw integer from the service, with -1 meaning the call threw.
     */
    public int getLightSensorValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getLightSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean getMICEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getMICEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public float getMemoryUsage() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getMemoryUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1.0f;
        }
    }

    /**
     * Reads what setModelType stores, or null on failure.
     */
    public String getModelType() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getModelType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the list object delivered over the binder. null means the call failed, while an
     * empty list is a valid answer from the service.
     */
    public List<String> getNotProcessTouchClassNameWhitelist() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getNotProcessTouchClassNameWhitelist();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same contract as the class-name whitelist above: null on failure, and an empty list is a
     * real result.
     */
    public List<String> getNotProcessTouchPackageNameWhitelist() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getNotProcessTouchPackageNameWhitelist();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Read side of setPanelId, with null on failure.
     */
    public String getPanelId() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPanelId();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike its neighbours, this reads from the device interface rather than the system
     * interface.
     */
    public int getPanelIndex() {
        try {
            return XbhAidlApi.getInstance().getDeviceInterface().getPanelIndex();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getPanelResolution() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPanelResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the mode code that setPowerOnMode writes, or -1 on failure.
     */
    public int getPowerOnMode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPowerOnMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getPowerStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPowerStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getProjectIDVersion() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getProjectIDVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean getRs232Enable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getRs232Enable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Falls back to 0, not -1 like the other int getters, so a failed call reads the same as a
     * status of 0.
     */
    public int getScreenBlankStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getScreenBlankStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * type selects which code is read, and setScreenCastActivationCode takes the same type
     * argument to write it.
     */
    public String getScreenCastActivationCode(int type) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getScreenCastActivationCode(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The air-quality getters below all pass the service's integer through, with -1 on failure.
     */
    public int getSensorCO2Value() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorCO2Value();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The distance getters return floats, with -1.0f on failure.
     */
    public float getSensorDistance2EValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorDistance2EValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1.0f;
        }
    }

    public float getSensorDistance3EValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorDistance3EValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1.0f;
        }
    }

    public float getSensorDistanceEValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorDistanceEValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1.0f;
        }
    }

    public int getSensorPM10Value() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorPM10Value();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSensorPM1P0Value() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorPM1P0Value();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSensorPM2P5Value() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorPM2P5Value();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSensorTVOCValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorTVOCValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Read side of setSerialNum, with null when the call throws.
     */
    public String getSerialNum() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes only type and key, while setSettingsDatabase also takes a mode. null is returned when
     * the call throws.
     */
    public String getSettingsDatabase(int type, String key) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSettingsDatabase(type, key);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean getShutdownEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getShutdownEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the value setShutdownTime stores, with -1 on failure.
     */
    public int getShutdownTime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getShutdownTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSleepTime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSleepTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean getSntpServerEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSntpServerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads index 1 of the shared remote getSourceTouchState call, and getTouchControl reads index
     * 0 of the same call. The setters setSourceTouchState and setTouchControl write indexes 1 and
     * 0, so a change to one index must be mirrored in its pair.
     */
    public boolean getSourceTouchState() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSourceTouchState(1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the code that setStandbyMode writes, or -1 on failure.
     */
    public int getStandbyMode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getStandbyMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Counterpart of setSystemRuntime, whose parameter is named in seconds; -1 marks failure.
     */
    public int getSystemRuntime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSystemRuntime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getTemperatureSensorValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getTemperatureSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Reads index 0 of the remote call that getSourceTouchState uses with index 1; setTouchControl
     * writes index 0.
     */
    public boolean getTouchControl() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSourceTouchState(0);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getTouchInductionEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getTouchInductionEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getTwoFingerGestureEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getTwoFingerGestureEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getUsbEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getUsbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The wake-related getters here each return false both for a disabled setting and for a failed
     * call.
     */
    public boolean getWOLStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getWOLStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getWOSSleep() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getWOSSleep();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getWOSStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getWOSStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getWakeOnProximity() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getWakeOnProximity();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sleeps by blanking the screen, with onOff set to false, the opposite of wakeup. The
     * service's boolean becomes 1 or 0, and a thrown RemoteException also yields 0, so 0 does not
     * separate a refusal from a failed call.
     */
    public int gotoSleep() {
        try {
            boolean success = XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(false, true, true);
            return success ? 1 : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The remote mountUsb result is not read. true means only that the binder call finished
     * without a RemoteException, not that the device was mounted.
     */
    public boolean mountUsb(String usbDevice) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().mountUsb(usbDevice);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The flag and the service's boolean answer pass through unchanged.
     */
    public boolean pauseScreenRecorder(boolean pause) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().pauseScreenRecorder(pause);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * setAPMCommand code 2 routes here and discards this result.
     */
    public boolean powerOff() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().powerOff();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * delay goes to the service with no unit conversion or check; rebootByDelay treats its
     * argument the same way.
     */
    public boolean powerOffByDelay(int delay) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().powerOffByDelay(delay);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns nothing, so a failure shows up only in the printed stack trace.
     */
    public void processUSBMountChange(String usbMountPath) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().processUSBMountChange(usbMountPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * setAPMCommand code 1 routes here and ignores the returned boolean.
     */
    public boolean reboot() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().reboot();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean rebootByDelay(int delay) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().rebootByDelay(delay);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The listener is handed to the service as is. false covers both a refusal and a thrown
     * RemoteException, and unRegisterSystemListener is the matching removal.
     */
    public boolean registerSystemListener(ISystemListener iSystemListener) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().registerSystemListener(iSystemListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Needs no rectangle or display flag, unlike the single-region removal below.
     */
    public boolean removeAllNonThroughTouchRegion() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().removeAllNonThroughTouchRegion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Makes two remote calls in order: first the 4k2k flag from the database interface, with false
     * passed as the default, then the removal with that flag. The flag is read fresh on each call,
     * so a change to it is seen at once. If the first call throws, no removal is attempted and
     * false is returned.
     */
    public boolean removeNonThroughTouchRegion(int index, int x, int y, int width, int height) {
        try {
            boolean is4k2k = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool("persist.sys.display.4k2k", false);
            // The rectangle values are forwarded unchanged; is4k2k goes second because the remote
            // method takes it between index and the rectangle.
            return XbhAidlApi.getInstance().getSystemInterface().removeNonThroughTouchRegion(index, is4k2k, x, y, width, height);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the service's answer, with false also for a failed call; restoreUserSettings below
     * follows the same pattern.
     */
    public boolean restoreSystemSettings() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().restoreSystemSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean restoreUserSettings() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().restoreUserSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * rotateTo is forwarded without checking it against any set of angles.
     */
    public boolean rotate(int rotateTo) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().rotate(rotateTo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The Bitmap comes back across the binder, and null means the call threw.
     */
    public Bitmap screenShot() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().screenShot();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * directory passes through unchecked; null means the call threw.
     */
    public String screenShotWithDirectory(String directory) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().screenShotWithDirectory(directory);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps true to 1 and false to 0 for the device interface. Only a result of exactly 1 counts as
     * success, so a reply of 0, -1 or any other number gives false, as does a thrown
     * RemoteException.
     */
    public boolean set4gModulePower(boolean onOff) {
        int state = onOff ? 1 : 0;
        try {
            int result = XbhAidlApi.getInstance().getDeviceInterface().set4gPower(state);
            return result == 1;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same boolean mapping and success rule as set4gModulePower, but sends the value to
     * set4gRST.
     */
    public boolean set4gModuleReset(boolean onOff) {
        int state = onOff ? 1 : 0;
        try {
            int result = XbhAidlApi.getInstance().getDeviceInterface().set4gRST(state);
            return result == 1;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Codes are 1 reboot, 2 power off, 3 sleep and 4 wake; any other value, including 0 and
     * negatives, is ignored. The delegated results are discarded, so the caller gets no sign of
     * success. For example, setAPMCommand(3) calls gotoSleep and drops its 1 or 0.
     */
    public void setAPMCommand(int command) {
        switch (command) {
            case 1:
                reboot();
                break;
            case 2:
                powerOff();
                break;
            case 3:
                gotoSleep();
                break;
            case 4:
                wakeup();
                break;
            default:
                break;
        }
    }

    /**
     * The enable flag and the service's boolean answer pass through unchanged.
     */
    public boolean setAdbEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAdbEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setAirIonizerEnable(boolean airIonizerEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAirIonizerEnable(airIonizerEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setAirIonizerMode(int airIonizerMode) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAirIonizerMode(airIonizerMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both offsets are forwarded unchanged to the remote method of the same name.
     */
    public boolean setAndoridScreenOffset(int offsetX, int offsetY) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAndoridScreenOffset(offsetX, offsetY);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setAutoWakeUpSwStatus(int autoWakeUpSwStatus) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAutoWakeUpSwStatus(autoWakeUpSwStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns nothing, so a failed call is only printed; getBlackBoardTime reads the value back.
     */
    public void setBlackBoardTime(int time) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setBlackBoardTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * absPath is handed to the service as is; nothing on this side checks that the file exists.
     * setBootLogo below does the same.
     */
    public boolean setBootAnimation(String absPath) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setBootAnimation(absPath);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setBootLogo(String absPath) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setBootLogo(absPath);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setBurnInModeState(boolean burnInModeState) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setBurnInModeState(burnInModeState);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setCecAutoPowerOffEnable(boolean cecAutoPowerOffEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCecAutoPowerOffEnable(cecAutoPowerOffEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setCecAutoWakeUpEnable(boolean cecAutoWakeUpEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCecAutoWakeUpEnable(cecAutoWakeUpEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setCecEnable(boolean cecEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCecEnable(cecEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setChildLockEnable(boolean childLockEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setChildLockEnable(childLockEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * value is not range-checked here; getChildLockParam reads it back.
     */
    public boolean setChildLockParam(int value) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setChildLockParam(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * hours goes across unconverted. setSystemRuntime, by contrast, takes its parameter in
     * seconds, so the two runtime setters use different units.
     */
    public boolean setChipRuntime(int hours) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setChipRuntime(hours);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * address passes to the service unchanged, and getCustomOTAServerAddress reads it back.
     */
    public boolean setCustomOTAServerAddress(String address) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCustomOTAServerAddress(address);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setCustomPersistentData(String data) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCustomPersistentData(data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setDebugEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setDebugEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setDefaultDigitalMic(String defaultDigitalMic) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setDefaultDigitalMic(defaultDigitalMic);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps to the remote setDeviceID, matching getDeviceId.
     */
    public boolean setDeviceId(String deviceId) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setDeviceID(deviceId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * key and value pass through together; getEnvironment(key) reads the value back.
     */
    public boolean setEnvironment(String key, String value) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setEnvironment(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setEnvironmentTemperature(int environmentTemperature) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperature(environmentTemperature);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The threshold passes through unchanged; getEnvironmentTemperatureWarnning reads it back.
     */
    public boolean setEnvironmentTemperatureWarnning(int environmentTemperatureWarnning) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperatureWarnning(environmentTemperatureWarnning);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setForbidInstallAppsStatus(boolean isForbid) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setForbidInstallAppsStatus(isForbid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    public boolean setMICEnable(boolean micEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setMICEnable(micEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * modelType is stored as given, and getModelType returns it.
     */
    public boolean setModelType(String modelType) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setModelType(modelType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same two-step sequence as removeNonThroughTouchRegion: the 4k2k flag is read first
     * and placed between index and the rectangle. A RemoteException from either call returns
     * false.
     */
    public boolean setNonThroughTouchRegion(int index, int x, int y, int width, int height) {
        try {
            boolean is4k2k = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool("persist.sys.display.4k2k", false);
            return XbhAidlApi.getInstance().getSystemInterface().setNonThroughTouchRegion(index, is4k2k, x, y, width, height);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * palmType is forwarded without a range check.
     */
    public boolean setPalmType(int palmType) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setPalmType(palmType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setPanelId(String panelId) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setPanelId(panelId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The mode code goes through unchecked and getPowerOnMode reads it back.
     */
    public boolean setPowerOnMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setPowerOnMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setRs232Enable(boolean rs232Enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setRs232Enable(rs232Enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Direct access to the call behind gotoSleep() and wakeup(). Those two always pass useFade and
     * fromSystem as true; here the caller chooses all three flags.
     */
    public boolean setScreenBlank(boolean onOff, boolean useFade, boolean fromSystem) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(onOff, useFade, fromSystem);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * type selects the slot, the same argument that getScreenCastActivationCode takes.
     */
    public boolean setScreenCastActivationCode(int type, String code) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setScreenCastActivationCode(type, code);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setScreenRecorderSoundMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setScreenRecorderSoundMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSerialNum(String serialNum) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSerialNum(serialNum);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes a mode argument that the getter lacks; all four values reach the service unchanged.
     */
    public boolean setSettingsDatabase(int type, int mode, String key, String value) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSettingsDatabase(type, mode, key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setShutdownEnable(boolean shutdownEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setShutdownEnable(shutdownEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * value is forwarded as is; getShutdownTime returns it.
     */
    public boolean setShutdownTime(int value) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setShutdownTime(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSleepTime(int value) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSleepTime(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSntpServerEnable(boolean isEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSntpServerEnable(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Offsets are forwarded unchanged, as in the Android-side offset setter above.
     */
    public boolean setSourceScreenOffset(int offsetX, int offsetY) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSourceScreenOffset(offsetX, offsetY);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Writes index 1 of the remote setSourceTouchState, the index that getSourceTouchState reads.
     */
    public boolean setSourceTouchState(boolean touchState) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSourceTouchState(1, touchState);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The standby code goes through unchecked, and getStandbyMode reads it back.
     */
    public boolean setStandbyMode(int value) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setStandbyMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSystemRuntime(int seconds) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSystemRuntime(seconds);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the time from a fresh Calendar in the device's default time zone. Unlike the rest of
     * the class, it declares and rethrows RemoteException instead of catching it.
     */
    public void setTime(int year, int month, int day, int hour, int minutes, int seconds) throws RemoteException {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 becomes 0 and month 12 becomes 11. set leaves
        // the millisecond field from getInstance untouched, so the result carries the current
        // sub-second part. Out-of-range fields roll over under the default lenient calendar, so
        // month 13 lands in the first month of the following year.
        c.set(year, month - 1, day, hour, minutes, seconds);
        // The time is converted to epoch milliseconds before it crosses the binder.
        long when = c.getTimeInMillis();
        XbhAidlApi.getInstance().getSystemInterface().setTime(when);
    }

    /**
     * Writes index 0 of the remote setSourceTouchState, the index that getTouchControl reads.
     */
    public boolean setTouchControl(boolean touchState) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSourceTouchState(0, touchState);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setTouchInductionEnable(boolean touchInductionEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setTouchInductionEnable(touchInductionEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setTwoFingerGestureEnable(boolean twoFingerGestureEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setTwoFingerGestureEnable(twoFingerGestureEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setUsbEnable(boolean usbEnable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setUsbEnable(usbEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps the enum to the numeric USB id the device interface expects: OTG to 0, ON_BOARD to 1,
     * EXT to 2. onOff and time are forwarded unchanged. Only a result of exactly 1 counts as
     * success.
     */
    public boolean setUsbPower(EnumDeviceUSB usb, int onOff, int time) {

        // usbId starts at -1 and keeps that value if usb is a constant the switch does not list,
        // and that -1 is then sent as is. A null usb throws NullPointerException at the switch,
        // which sits outside the try, so it is not caught.
        int usbId = -1;
        switch (usb) {
            case OTG:
                usbId = 0;
                break;
            case ON_BOARD:
                usbId = 1;
                break;
            case EXT:
                usbId = 2;
                break;
        }
        try {
            int result = XbhAidlApi.getInstance().getDeviceInterface().setUsbPower(usbId, onOff, time);
            return result == 1;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setWOLStatus(boolean wOLStatus) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setWOLStatus(wOLStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns nothing, so a failure shows only in the printed stack trace; getWOSSleep reads the
     * flag back.
     */
    public void setWOSSleep(boolean sleep) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setWOSSleep(sleep);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean setWOSStatus(boolean status) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setWOSStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setWakeOnProximity(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setWakeOnProximity(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Arguments keep the height-before-width order of the remote method, and bitrateKbps and
     * videoPath pass through unchecked.
     */
    public boolean startScreenRecorder(int height, int width, int bitrateKbps, String videoPath) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().startScreenRecorder(height, width, bitrateKbps, videoPath);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the service's answer, or false when the call throws.
     */
    public boolean stopScreenRecorder() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().stopScreenRecorder();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes the same listener type as registerSystemListener, and false again covers both a
     * refusal and a failed call.
     */
    public boolean unRegisterSystemListener(ISystemListener iSystemListener) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().unRegisterSystemListener(iSystemListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * All three arguments pass through unchanged; how reset and autoWriteOtaServer are applied is
     * decided by the service.
     */
    public boolean updateSystem(String updatePackPath, boolean reset, boolean autoWriteOtaServer) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().updateSystem(updatePackPath, reset, autoWriteOtaServer);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Wakes by clearing the blank with onOff set to true, the reverse of gotoSleep. It gives the
     * same 1 or 0 result and returns 0 when the call throws.
     */
    public int wakeup() {
        try {
            boolean success = XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(true, true, true);
            return success ? 1 : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
