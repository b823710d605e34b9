package com.talrarex.sdk4.userkey;

import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.bean.GestureAction;
import xbh.platform.aidl.bean.KeyInfo;
import xbh.platform.aidl.listener.IUserKeyListener;
import xbh.platform.aidl.listener.IUserKeyProcessListener;

/**
 * Wrapper over the user key process interface of XbhAidlApi. Each call fetches the service afresh,
 * and only RemoteException is caught. Boolean methods fall back to false, object and list methods
 * to null, and void methods give no sign of failure at all.
 */
public class UserKeyProcessHelper {

    private static final String TAG = "XBH-SDK-" + UserKeyProcessHelper.class.getSimpleName();

    private boolean registerHighestUserKeyListener(IUserKeyListener iUserKeyListener) {
        try {
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().registerHighestUserKeyListener(iUserKeyListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean unRegisterHighestUserKeyListener(IUserKeyListener iUserKeyListener) {
        try {
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterHighestUserKeyListener(iUserKeyListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Add gesture action.
     *
     * @param gestureActions the gesture actions
     */
    public void addGestureAction(GestureAction[] gestureActions) {
        // A RemoteException is printed and dropped, so the caller cannot learn that the actions
        // were not added. deleteGestureAction, updateGestureAction, setGestureDisable,
        // onPointerEvent and processImmediately follow the same rule.
        try {
            XbhAidlApi.getInstance().getUserKeyProcessInterface().addGestureAction(gestureActions);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete gesture action.
     *
     * @param gestureActions the gesture actions
     */
    public void deleteGestureAction(GestureAction[] gestureActions) {
        try {
            XbhAidlApi.getInstance().getUserKeyProcessInterface().deleteGestureAction(gestureActions);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets all gesture action.
     *
     * @return the all gesture action
     */
    public List<GestureAction> getAllGestureAction() {
        try {
            // On failure this returns null rather than an empty list, so callers must null-check
            // before iterating. The same applies to getGestureAction and getHotKeyList.
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().getAllGestureAction();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets gesture action.
     *
     * @param value the value
     * @return the gesture action
     */
    public GestureAction getGestureAction(int value) {
        try {
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().getGestureAction(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets hot key list.
     *
     * @return the hot key list
     */
    public List<String> getHotKeyList() {
        try {
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().getHotKeyList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Intercept key event boolean.
     *
     * @param event the event
     * @return the boolean
     */
    public boolean interceptKeyEvent(KeyEvent event) {
        try {
            // A failed call yields false, the same value as the service declining the event. The
            // caller's path for false therefore also runs when the service was unreachable.
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().interceptKeyEvent(event);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Is gesture disable boolean.
     *
     * @param keyCode the key code
     * @param event   the event
     * @return the boolean
     */
    public boolean isGestureDisable(int keyCode, int event) {
        try {
            // A failure reads as the gesture not being disabled.
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().isGestureDisable(keyCode, event);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Is ir key boolean.
     *
     * @param irKey the ir key
     * @return the boolean
     */
    public boolean isIrKey(String irKey) {
        try {
            // isIrKey and isKeyPad pass the string unchanged and report false on failure, the same
            // value as a non-matching name.
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().isIrKey(irKey);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Is key pad boolean.
     *
     * @param name the name
     * @return the boolean
     */
    public boolean isKeyPad(String name) {
        try {
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().isKeyPad(name);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On pointer event.
     *
     * @param event the event
     */
    public void onPointerEvent(MotionEvent event) {
        try {
            XbhAidlApi.getInstance().getUserKeyProcessInterface().onPointerEvent(event);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Process immediately.
     *
     * @param keyInfo the key info
     */
    public void processImmediately(KeyInfo keyInfo) {
        try {
            XbhAidlApi.getInstance().getUserKeyProcessInterface().processImmediately(keyInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Register user key listener boolean.
     *
     * @param keyCodeArray the key code array
     * @param userKeyListener  the i user key listener
     * @return the boolean
     */
    public boolean registerUserKeyListener(int[] keyCodeArray, IUserKeyListener userKeyListener) {
        try {
            // The key code array and listener are forwarded unchanged. A null or empty array gets
            // no special handling here; what happens then is decided by the service.
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().registerUserKeyListener(keyCodeArray, userKeyListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Register user key process listener boolean.
     *
     * @param userKeyProcessListener the i user key process listener
     * @return the boolean
     */
    public boolean registerUserKeyProcessListener(IUserKeyProcessListener userKeyProcessListener) {
        try {
            // False here also means the call failed, so the listener should not be assumed active.
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().registerUserKeyProcessListener(userKeyProcessListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets gesture disable.
     *
     * @param keyCode the key code
     * @param event   the event
     * @param disable the disable
     */
    public void setGestureDisable(int keyCode, int event, boolean disable) {
        try {
            XbhAidlApi.getInstance().getUserKeyProcessInterface().setGestureDisable(keyCode, event, disable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Un register user key listener boolean.
     *
     * @param userKeyListener the i user key listener
     * @return the boolean
     */
    public boolean unRegisterUserKeyListener(IUserKeyListener userKeyListener) {
        try {
            // A false result on unregistering may mean the call failed and the listener is still
            // registered on the service side.
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterUserKeyListener(userKeyListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Un register user key process listener boolean.
     *
     * @param userKeyProcessListener the i user key process listener
     * @return the boolean
     */
    public boolean unRegisterUserKeyProcessListener(IUserKeyProcessListener userKeyProcessListener) {
        try {
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterUserKeyProcessListener(userKeyProcessListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Update gesture action.
     *
     * @param gestureActions the gesture actions
     */
    public void updateGestureAction(GestureAction[] gestureActions) {
        try {
            XbhAidlApi.getInstance().getUserKeyProcessInterface().updateGestureAction(gestureActions);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
