/*
 * Forwards NFC ID list edits, the enable state, the presence check and listener registration to
 * the NFC-by-MCU interface of the XbhAidlApi singleton, which is fetched again on each call. Every
 * method returns a boolean. A caught RemoteException has its stack trace printed and becomes
 * false, so false covers both a refusal from the service and a failed call.
 */
package com.talrarex.sdk4.nfcbymcu;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.INfcByMcuListener;

public class NfcByMcuHelper {
    private static final String TAG = "XBH-SDK-" + NfcByMcuHelper.class.getSimpleName();
    
    /**
     * The ID string goes out without validation, so whether a duplicate or empty ID is accepted is
     * decided remotely.
     */
    public boolean addNfcId(String nfcId){
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().addNfcId(nfcId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * 删除所有NFC ID
     */
    public boolean delAllNfcId(){
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().delAllNfcId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean delNfcId(String nfcId){
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().delNfcId(nfcId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean getNfcEnable(){
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().getNfcEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * A false result may be the service's answer or a failed binder call; the two cannot be told
     * apart here.
     */
    public boolean isNfcExist(){
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().isNfcExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Keep the same listener object to pass to unRegisterNfcByMcuListener, because the helper
     * holds no reference of its own.
     */
    public boolean registerNfcByMcuListener(INfcByMcuListener listener){
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().registerNfcByMcuListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean setNfcEnable(boolean enable){
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().setNfcEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean unRegisterNfcByMcuListener(INfcByMcuListener listener){
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().unRegisterNfcByMcuListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
