/*
 * Forwards settings and power commands for the OPS module to the OPS process interface of the
 * XbhAidlApi singleton, which is looked up again on each call. These cover follow-boot, power
 * enable, start mode, plug-in state, and the on, off and long-press actions. A caught
 * RemoteException has its stack trace printed and is replaced by false, or by null for the
 * start-mode string, so a failed call looks like a negative answer. The helper keeps no state and
 * imposes no order between calls.
 */
package com.talrarex.sdk4.opsprocess;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

public class OpsProcessHelper {
    private static final String TAG = "XBH-SDK-" + OpsProcessHelper.class.getSimpleName();
    
    public boolean getOpsFollowBoot(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsFollowBoot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean getOpsPowerEnable(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsPowerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean getOpsPowerOnState(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsPowerOnState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Null signals a failed binder call. Otherwise the mode string is passed back as the service
     * gives it, and this helper defines no set of mode values.
     */
    public String getOpsStartMode(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsStartMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 获取Ops 模块插入的状态
     */
    public boolean getPlugInEnable(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getPlugInEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Each setter returns the service's boolean result, or false if the binder call throws. A
     * false result alone therefore does not show whether the setting changed.
     */
    public boolean setOpsFollowBoot(boolean followBoot){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsFollowBoot(followBoot);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean setOpsPowerEnable(boolean enable){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Takes no argument and sends one remote call. The turn-off and turn-on methods below follow
     * the same pattern.
     */
    public boolean setOpsPowerLongPress(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerLongPress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean setOpsPowerTurnOff(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerTurnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean setOpsPowerTurnOn(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerTurnOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * The mode string is forwarded unchecked, so null or an unknown value reaches the service as
     * given.
     */
    public boolean setOpsStartMode(String mode){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsStartMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
