/*
 * Forwards picture-setting reads and writes to the remote picture interface reached through
 * XbhAidlApi, and turns a RemoteException into a fixed fallback result. Each method asks the
 * XbhAidlApi singleton for the interface on every call, so this class keeps no state and needs no
 * set-up or call order. Failed int getters give -1, except a few that give 0, the array getter
 * gives null, and boolean methods give false. A caller learns of a failure only through these
 * values and the printed stack trace.
 */
package com.talrarex.sdk4.picture;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IPictureListener;

public class PictureHelper {

    private static final String TAG = "XBH-SDK-" + PictureHelper.class.getSimpleName();

    /**
     * Passes the flag straight through to the service. A false result is either the service's own
     * reply or the fallback for a RemoteException, and the caller cannot tell which.
     */
    public boolean enableDisplayOffset(boolean bEnable) {
        try {
            // The interface is fetched from the singleton inside each call rather than kept in a
            // field, so this class holds no reference between calls. Every other method follows
            // the same pattern.
            return XbhAidlApi.getInstance().getPicInterface().enableDisplayOffset(bEnable);
        } catch (RemoteException e) {
            // The trace goes to standard error and nothing is rethrown. Only RemoteException is
            // caught, so any other exception from getInstance, getPicInterface or the proxy
            // reaches the caller.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * -1 is the failure result here and for most int getters below. For example, if the remote
     * call throws, getAspectMode returns -1, while setAspectMode(2) returns false.
     */
    public int getAspectMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getAspectMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Reads the stored backlight value from the service. -1 also stands for a failed call, so a -1
     * that the service itself returns would look the same.
     */
    public int getBacklight() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * false covers both "disabled" as reported by the service and a failed call.
     */
    public boolean getBacklightEnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBacklightEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The mode number comes unchanged from the service and this side does not check its range.
     */
    public int getBacklightMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBacklightMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same shape as the other int getters: the value comes from the service, or -1 on
     * RemoteException.
     */
    public int getBrightness() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getColorRange() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getColorRange();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getColorTempMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getColorTempMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the service's array for the given colour temperature index. On RemoteException the
     * result is null, not an empty array, so callers must check for null before reading its length
     * or elements.
     */
    public int[] getColorTempPara(int colorTemp) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getColorTempPara(colorTemp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getContrast() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * false is both a disabled state and the fallback for a failed remote call.
     */
    public boolean getDCREnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getDCREnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getEnergyStarEnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getEnergyStarEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getEyeComfortEnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getEyeComfortEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getGamma() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGamma();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The Graphic getters reach remote methods separate from getBrightness, getContrast and
     * getSaturation, and they use the same -1 fallback.
     */
    public int getGraphicBrightness() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getGraphicColorTempMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicColorTempMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getGraphicContrast() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getGraphicSaturation() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getHue() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getHue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Result comes from the service's getNR, with -1 on RemoteException.
     */
    public int getNR() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getNR();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Falls back to 0, not -1. setNavBar, getStatusBar, setStatusBar and getPixelShiftInterval
     * also use this zero fallback, so a failed read looks like whatever 0 means to the service.
     */
    public int getNavBar() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getNavBar();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The PC gain and tuner-offset getters each forward to their own remote method. None of them
     * combines the colour channels on this side.
     */
    public int getPCBlueGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCBlueGain();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getPCBlueTunerOffset() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCBlueTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the service's enable flag for the PC colour tuner, or false when the remote call
     * throws.
     */
    public boolean getPCColorTunerEnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCColorTunerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPCGreenGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCGreenGain();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getPCGreenTunerOffset() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCGreenTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Forwards the PC mode read; -1 on RemoteException.
     */
    public int getPCMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getPCRedGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCRedGain();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getPCRedTunerOffset() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCRedTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The picture mode number is passed back as the service reports it.
     */
    public int getPictureMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPictureMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The interval is in whatever unit the service uses; setPixelShiftInterval names its parameter
     * "second". A failed read gives 0, not -1.
     */
    public int getPixelShiftInterval() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPixelShiftInterval();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getSaturation() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSharpness() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getSharpness();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A failed read gives 0, matching getNavBar.
     */
    public int getStatusBar() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getStatusBar();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Hands the listener reference to the proxy unchanged. The boolean is the service's answer, or
     * false if the call threw, and in that case the caller cannot know whether registration
     * happened.
     */
    public boolean registerPictureListener(IPictureListener iPictureListener) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().registerPictureListener(iPictureListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The reset itself is done remotely. This method only relays the service's boolean, or false
     * on RemoteException.
     */
    public boolean resetPictureSettings() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().resetPictureSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Forwards the aspect mode number without range checks. A rejected value and a failed call
     * both show as false.
     */
    public boolean setAspectMode(int aspectmode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setAspectMode(aspectmode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Forwards the value unchanged, so clamping or validation, if any, happens on the service
     * side.
     */
    public boolean setBacklight(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBacklight(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setBacklightEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBacklightEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setBacklightMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBacklightMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reaches a remote method separate from setBacklight. From this side the two differ only in
     * which remote call they make.
     */
    public boolean setBacklight_nosave(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBacklight_nosave(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * As with the other setters, setBrightness(50) returns the service's verdict, or false if the
     * call throws.
     */
    public boolean setBrightness(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBrightness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setColorRange(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorRange(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The mode is passed as is. The matching getter gives -1, not false, on failure.
     */
    public boolean setColorTempMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorTempMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The mode and the array go to the service in one call. The array reference goes to the proxy
     * as given, with no null or length check on this side.
     */
    public boolean setColorTempPara(int mode, int[] value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorTempPara(mode, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setContrast(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setContrast(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the enable flag, paired with getDCREnable.
     */
    public boolean setDCREnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setDCREnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setEnergyStarEnable(boolean bEnable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setEnergyStarEnable(bEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setEyeComfortEnable(boolean bEnable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setEyeComfortEnable(bEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The value is forwarded as is; false on RemoteException.
     */
    public boolean setGamma(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGamma(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setGraphicBrightness(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicBrightness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The parameter is named colorTemp but it is forwarded as the graphic colour temperature mode,
     * matching getGraphicColorTempMode.
     */
    public boolean setGraphicColorTempMode(int colorTemp) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicColorTempMode(colorTemp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setGraphicContrast(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicContrast(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setGraphicSaturation(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicSaturation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setHue(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setHue(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Forwards to the service's setNR and relays its boolean.
     */
    public boolean setNR(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setNR(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike most setters, this returns an int straight from the service. A RemoteException gives
     * 0.
     */
    public int setNavBar(boolean isShow) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setNavBar(isShow);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each PC channel setter writes one value at a time. Setting all three gains takes three
     * separate remote calls, and an earlier call is not undone if a later one fails.
     */
    public boolean setPCBlueGain(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCBlueGain(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setPCBlueTunerOffset(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCBlueTunerOffset(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Relays the service's result for enabling or disabling the PC colour tuner.
     */
    public boolean setPCColorTunerEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCColorTunerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setPCGreenGain(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCGreenGain(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setPCGreenTunerOffset(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCGreenTunerOffset(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Forwards the PC mode unchanged and returns the service's boolean.
     */
    public boolean setPCMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The gain is forwarded as is; false on RemoteException.
     */
    public boolean setPCRedGain(int gain) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCRedGain(gain);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The offset is forwarded as is; false on RemoteException.
     */
    public boolean setPCRedTunerOffset(int offset) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCRedTunerOffset(offset);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The picture mode number goes straight to the service.
     */
    public boolean setPictureMode(int pictureMode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPictureMode(pictureMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The only method with no result. A RemoteException is printed and dropped, so the caller
     * cannot learn that the setting failed.
     */
    public void setPixelShiftInterval(int second) {
        try {
            XbhAidlApi.getInstance().getPicInterface().setPixelShiftInterval(second);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean setSaturation(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setSaturation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the service's boolean, or false when the call throws.
     */
    public boolean setSharpness(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setSharpness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns an int like setNavBar, with 0 as the fallback on RemoteException.
     */
    public int setStatusBar(boolean isShow) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setStatusBar(isShow);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Hands the given reference to the remote unregister call. false comes either from the service
     * or from a RemoteException.
     */
    public boolean unRegisterPictureListener(IPictureListener iPictureListener) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().unRegisterPictureListener(iPictureListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
