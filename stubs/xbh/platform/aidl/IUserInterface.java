// Stand-in for the board's user service, reached through XbhAidlApi.getUserInterface().
package xbh.platform.aidl;

import android.os.RemoteException;
import android.os.UserHandle;

import java.util.List;

import com.talrarex.middleware.sdkprovider.multiuser.XbhUserInfo;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import xbh.platform.aidl.listener.IUserListener;

/**
 * Served by XbhAidlApi's proxy, which keeps no users: createUser, switchUser and the password
 * calls return 0 and change nothing, and getUser and getUsers give null.
 */
public interface IUserInterface {
    int createUser(XbhUserInfo userInfo) throws RemoteException;
    XbhUserInfo getUser(int userId) throws RemoteException;
    List<XbhUserRestriction> getUserTypeRestrictions(String userTypeTag) throws RemoteException;
    UserHandle getUserUserHandle(int userId) throws RemoteException;
    List<XbhUserInfo> getUsers() throws RemoteException;
    boolean hasUserRestriction(int userId, String key) throws RemoteException;
    int modifyUserPassword(int userId, String oldPassword, String newPassword) throws RemoteException;
    boolean registerUserListener(IUserListener listener) throws RemoteException;
    int removeUser(int userId) throws RemoteException;
    int resetUserPassword(int userId, String password) throws RemoteException;
    int setUserTypeRestrictions(String userTypeTag, List<XbhUserRestriction> restrictions) throws RemoteException;
    int switchUser(int userId, String password) throws RemoteException;
    boolean unRegisterUserListener(IUserListener listener) throws RemoteException;
    int updateUser(XbhUserInfo userInfo) throws RemoteException;
    int verifyUserPassword(int userId, String password) throws RemoteException;
}
