// Stand-in for the board's user key process service, reached through XbhAidlApi.getUserKeyProcessInterface().
package xbh.platform.aidl;

import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

import xbh.platform.aidl.bean.GestureAction;
import xbh.platform.aidl.bean.KeyInfo;
import xbh.platform.aidl.listener.IUserKeyListener;
import xbh.platform.aidl.listener.IUserKeyProcessListener;

/**
 * Served by XbhAidlApi's proxy, which calls no listener: interceptKeyEvent and the register calls
 * answer true, and isGestureDisable(k, e) reads back setGestureDisable(k, e, disable), while
 * getAllGestureAction gives null.
 */
public interface IUserKeyProcessInterface {
    void addGestureAction(GestureAction[] gestureActions) throws RemoteException;
    void deleteGestureAction(GestureAction[] gestureActions) throws RemoteException;
    List<GestureAction> getAllGestureAction() throws RemoteException;
    GestureAction getGestureAction(int value) throws RemoteException;
    List<String> getHotKeyList() throws RemoteException;
    boolean interceptKeyEvent(KeyEvent event) throws RemoteException;
    boolean isGestureDisable(int keyCode, int event) throws RemoteException;
    boolean isIrKey(String irKey) throws RemoteException;
    boolean isKeyPad(String name) throws RemoteException;
    void onPointerEvent(MotionEvent event) throws RemoteException;
    void processImmediately(KeyInfo keyInfo) throws RemoteException;
    boolean registerHighestUserKeyListener(IUserKeyListener iUserKeyListener) throws RemoteException;
    boolean registerUserKeyListener(int[] keyCodeArray, IUserKeyListener userKeyListener) throws RemoteException;
    boolean registerUserKeyProcessListener(IUserKeyProcessListener userKeyProcessListener) throws RemoteException;
    void setGestureDisable(int keyCode, int event, boolean disable) throws RemoteException;
    boolean unRegisterHighestUserKeyListener(IUserKeyListener iUserKeyListener) throws RemoteException;
    boolean unRegisterUserKeyListener(IUserKeyListener userKeyListener) throws RemoteException;
    boolean unRegisterUserKeyProcessListener(IUserKeyProcessListener userKeyProcessListener) throws RemoteException;
    void updateGestureAction(GestureAction[] gestureActions) throws RemoteException;
}
