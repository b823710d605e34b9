/*
 * Forwards user-account operations to the user interface of the XbhAidlApi singleton: creating,
 * reading, updating and removing users, checking and changing passwords, switching users, per-type
 * restriction lists and change listeners. Every method looks up that singleton and its user
 * interface again on each call, so the helper keeps no state and needs no setup order of its own.
 * A RemoteException is caught, its stack trace is printed, and the method returns a fixed
 * fallback: -1 for int results, null for objects and lists, false for booleans. Other exceptions
 * are not caught and reach the caller.
 */
package com.talrarex.sdk4.multiuser;

import android.os.RemoteException;
import android.os.UserHandle;

import com.talrarex.middleware.sdkprovider.multiuser.XbhUserInfo;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;

import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IUserListener;

public class UserHelper {
    private static final String TAG = "XBH-SDK-" + UserHelper.class.getSimpleName();
    
    /**
     * Returns whatever int the remote createUser gives. A failed binder call also yields -1, so a
     * caller cannot tell a service-side -1 from a transport failure.
     */
    public int createUser(XbhUserInfo userInfo){
        try {
            return XbhAidlApi.getInstance().getUserInterface().createUser(userInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * Null comes back when the binder call throws, and the service result is otherwise returned as
     * is, so callers should check for null before reading the user.
     */
    public XbhUserInfo getUser(int userId){
        try {
            return XbhAidlApi.getInstance().getUserInterface().getUser(userId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public List<XbhUserRestriction> getUserTypeRestrictions(String userTypeTag){
        try {
            return XbhAidlApi.getInstance().getUserInterface().getUserTypeRestrictions(userTypeTag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public UserHandle getUserUserHandle(int userId){
        try {
            return XbhAidlApi.getInstance().getUserInterface().getUserUserHandle(userId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public List<XbhUserInfo> getUsers(){
        try {
            return XbhAidlApi.getInstance().getUserInterface().getUsers();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * A failed call reads as false, which callers see the same way as the user not having the
     * restriction.
     */
    public boolean hasUserRestriction(int userId, String key){
        try {
            return XbhAidlApi.getInstance().getUserInterface().hasUserRestriction(userId, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Both passwords are forwarded without any local check, so null or empty strings go to the
     * service as given. A RemoteException gives -1.
     */
    public int modifyUserPassword(int userId, String oldPassword, String newPassword){
        try {
            return XbhAidlApi.getInstance().getUserInterface().modifyUserPassword(userId, oldPassword, newPassword);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * The listener object itself is handed to the remote side. To stop callbacks, pass that same
     * object to unRegisterUserListener. Returns false if the binder call throws.
     */
    public boolean registerUserListener(IUserListener listener){
        try {
            return XbhAidlApi.getInstance().getUserInterface().registerUserListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public int removeUser(int userId){
        try {
            return XbhAidlApi.getInstance().getUserInterface().removeUser(userId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    public int resetUserPassword(int userId, String password){
        try {
            return XbhAidlApi.getInstance().getUserInterface().resetUserPassword(userId, password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    public int setUserTypeRestrictions(String userTypeTag, List<XbhUserRestriction> restrictions){
        try {
            return XbhAidlApi.getInstance().getUserInterface().setUserTypeRestrictions(userTypeTag, restrictions);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * The password goes with the user id to the service, which decides the outcome. The helper
     * adds no check and returns -1 on a RemoteException.
     */
    public int switchUser(int userId, String password){
        try {
            return XbhAidlApi.getInstance().getUserInterface().switchUser(userId, password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    public boolean unRegisterUserListener(IUserListener listener){
        try {
            return XbhAidlApi.getInstance().getUserInterface().unRegisterUserListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public int updateUser(XbhUserInfo userInfo){
        try {
            return XbhAidlApi.getInstance().getUserInterface().updateUser(userInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    public int verifyUserPassword(int userId, String password){
        try {
            return XbhAidlApi.getInstance().getUserInterface().verifyUserPassword(userId, password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
