/*
 * Bridges app code to the middleware's database service: typed reads and writes of provider
 * entries keyed by enum name, reads and writes of system properties, and change notifications.
 * Every call goes through XbhAidlApi's database interface, and a RemoteException is printed and
 * turned into the caller's default, null or false. Property enums are mapped to key strings by a
 * local switch, then handled by the string-keyed methods. Listeners are kept per key in
 * mListenerMap. One shared IConfigListener stub is registered remotely for a key when its first
 * listener arrives and unregistered when its last leaves, and it passes each change on to that
 * key's listeners.
 */
package com.talrarex.sdk4.database;

import android.os.RemoteException;
import android.text.TextUtils;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumBooleanProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumFloatProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumIntegerProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.middleware.sdkprovider.systemproperties.EnumProperties;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IConfigListener;

/**
 * 获取中间件的动态数据和通知动态数据变化的接口类，对接provider中的数据。
 */
public final class DatabaseHelper {
    private static final String TAG = "XBH-SDK-" + DatabaseHelper.class.getSimpleName();

    /**
     * Enum name to local listeners. A key is added only after remote registration of
     * mConfigListener for it succeeds. It is removed as soon as its list becomes empty. The binder
     * thread reads it while the app registers, so both the map and its lists are concurrent ones.
     */
    private Map<String, List<ConfigDataChangeListener>> mListenerMap = new ConcurrentHashMap<>();

    /**
     * The single callback object this instance hands to the service for every key it watches. Each
     * method looks up the key's local list and calls every listener synchronously on the thread
     * that delivers the callback. Which listener method runs depends on which typed callback the
     * service sends. Each DatabaseHelper instance has its own stub and map, so remote registration
     * is per instance.
     */
    private IConfigListener.Stub mConfigListener = new IConfigListener.Stub() {
        @Override
        public void onBooleanChange(String key, boolean value) throws RemoteException {
            // A listener may register or unregister for this same key during the callback: the
            // for-each walks a snapshot of the copy-on-write list, so every listener that was
            // registered when the change arrived hears it.
            List<ConfigDataChangeListener> list = mListenerMap.get(key);
            // A key can briefly map to an empty list while unRegisterConfigListener is between
            // emptying it and removing the key, and the size check skips that case. A null list
            // means no local listener is watching that key.
            if (list != null && list.size() > 0) {
                for (ConfigDataChangeListener listener : list) {
                    listener.onBooleanChange(key,value);
                }
            }
        }

        @Override
        public void onFloatChange(String key, float value) throws RemoteException {
            List<ConfigDataChangeListener> list = mListenerMap.get(key);
            if (list != null && list.size() > 0) {
                for (ConfigDataChangeListener listener : list) {
                    listener.onFloatChange(key,value);
                }
            }
        }

        @Override
        public void onIntChange(String key, int value) throws RemoteException {
            List<ConfigDataChangeListener> list = mListenerMap.get(key);
            if (list != null && list.size() > 0) {
                for (ConfigDataChangeListener listener : list) {
                    listener.onIntChange(key,value);
                }
            }
        }

        @Override
        public void onStringChange(String key, String value) throws RemoteException {
            List<ConfigDataChangeListener> list = mListenerMap.get(key);
            if (list != null && list.size() > 0) {
                for (ConfigDataChangeListener listener : list) {
                    listener.onStringChange(key,value);
                }
            }
        }
    };

    /**
     * 通过EnumStringProvider获取Provider的String数据
     */
    public static String getStringDataFromProvider(EnumStringProvider provider) {
        // Static variant with no default: it passes null as the service's fallback, and a
        // RemoteException also yields null. The instance overload further down takes an explicit
        // default and returns that default instead.
        try {
            return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(provider.name(), null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps each listed EnumProperties constant to its system property key, and the property
     * methods below send the returned string to the service as the key. A constant with no case
     * gets the empty string. If a constant is added to the enum without a case here, its getter
     * returns null and its setter returns false.
     */
    private String getPropKeyByEnum(EnumProperties prop) {
        String key = "";
        // Switching on a null prop throws NullPointerException, so callers must pass a constant.
        switch (prop) {
            case RO_PRODUCT_DEF_AP_NAME:
                key = "ro.product.def.ap_name";
                break;
            case RO_PRODUCT_OTA_SERVER:
                key = "ro.product.ota.server";
                break;
            case RO_PRODUCT_DEF_AP_PASSWORD:
                key = "ro.product.def.ap_password";
                break;
            case RO_PRODUCT_CUSTOMER_CODE:
                key = "ro.product.customer.ver";
                break;
            case RO_PRODUCT_CHIP_TYPE:
                key = "ro.product.chip.type";
                break;
            case RO_BACKLIGHT_AUTO_UI_ENABLE:
                key = "ro.backlight.auto.ui.enable";
                break;
            case RO_JALDEZA_SOURCE_HDMI4:
                key = "ro.jaldeza.SOURCE_HDMI4";
                break;
            case RO_PRODUCT_BOARD_TYPE:
                key = "ro.product.board.type";
                break;
            case RO_NAVITIMER_ALARM_SOUND:
                key = "ro.navitimer.alarm.sound";
                break;
            case SYS_OTA_BOOT_FIRST:
                key = "sys.ota.boot.first";
                break;
            case SYS_KEY_LOCK_MODE:
                key = "sys.key.lock.mode";
                break;
            case SYS_HOTKEY_INTERCEPT:
                key = "sys.hotkey.intercept";
                break;
            case SYS_USB_SWITCH_STATUS:
                key = "sys.usb.switch.status";
                break;
            case SYS_DP_RES_STATUS:
                key = "sys.dp.res.status";
                break;
            case SYS_CONTROLPANEL_RESUME:
                key = "sys.controlpanel.resume";
                break;
            case SYS_SOURCEMENU_RESUME:
                key = "sys.sourcemenu.resume";
                break;
            case SYS_POWER_POWERDIALOGSHOW:
                key = "sys.power.PowerDialogShow";
                break;
            case SYS_XBH_TIMER_TIME:
                key = "sys.xbh.timer.time";
                break;
            case SYS_CHILDLOCK_CONFIRM_SHOWING:
                key = "sys.childlock.confirm.showing";
                break;
            case PERSIST_XBH_TWOFINGER_SLEEP:
                key = "persist.xbh.twofinger.sleep";
                break;
            case PERSIST_STANDBY_ENABLE:
                key = "persist.standby.enable";
                break;
            case PERSIST_STANDBY_TIMEOUT:
                key = "persist.standby.timeout";
                break;
            case PERSIST_LOCKSCREEN_TIMEOUT:
                key = "persist.lockscreen.timeout";
                break;
            case PERSIST_HARDWARE_WAKEUP:
                key = "persist.hardware.wakeup";
                break;
            case PERSIST_XBH_DATE_FORMAT:
                key = "persist.xbh.date.format";
                break;
            case PERSIST_XBH_TIME_FORMAT:
                key = "persist.xbh.time.format";
                break;
            case PERSIST_SYS_AGING_VIDEO:
                key = "persist.sys.aging.video";
                break;
            case PERSIST_SETUPWIZARD_COMPLETE:
                key = "persist.setupwizard.complete";
                break;
            case PERSIST_PRODUCT_CHILDLOCK:
                key = "persist.product.childLock";
                break;
            case PERSIST_PRODUCT_SLIDEBARANIMATION:
                key = "persist.product.slidebarAnimation";
                break;
            case PERSIST_PRODUCT_CHILDLOCK_CONFIRM:
                key = "persist.product.childLock.confirm";
                break;
            case PERSIST_SYS_STANDARD_MODE:
                key = "persist.sys.standard_mode";
                break;
            case PERSIST_SYS_DISPLAY_4K2K:
                key = "persist.sys.display.4k2k";
                break;
            case PERSIST_XBH_NAVIGATION_ENABLE:
                key = "persist.xbh.navigation.enable";
                break;
            case PERSIST_ENABLE_ORIGINAL_HANDWRITING:
                key = "persist.enable.original.handwriting";
                break;
            case PERSIST_SYS_XBH_ERASER_WIDTH:
                key = "persist.sys.xbh.eraser_width";
                break;
            case PERSIST_SYS_XBH_ERASER_HEIGHT:
                key = "persist.sys.xbh.eraser_height";
                break;
            case PERSIST_SYS_XBH_ERASER_FACTOR:
                key = "persist.sys.xbh.eraser_factor";
                break;
            case PERSIST_SYS_XBH_ERASER_MAX_WID:
                key = "persist.sys.xbh.eraser_max_wid";
                break;
            case PERSIST_THRESHOLD_SMALL_PENCIL_WIDTH:
                key = "persist.threshold.small.pencil_width";
                break;
            case PERSIST_THRESHOLD_SMALL_PENCIL_HEIGHT:
                key = "persist.threshold.small.pencil_height";
                break;
            case PERSIST_THRESHOLD_BIG_PENCIL_WIDTH:
                key = "persist.threshold.big.pencil_width";
                break;
            case PERSIST_THRESHOLD_BIG_PENCIL_HEIGHT:
                key = "persist.threshold.big.pencil_height";
                break;
            case PERSIST_SYS_STD_TOUCH_POINT:
                key = "persist.sys.std_touch.point";
                break;
            case PERSIST_SYS_SIM_TOUCH_POINT:
                key = "persist.sys.sim_touch.point";
                break;
            case PERSIST_SYS_EVENTDRAW:
                key = "persist.sys.eventdraw";
                break;
            case PERSIST_SYS_STANDARD_BIG_SMALL_ENABLE:
                key = "persist.sys.standard.big_small.enable";
                break;
            case PERSIST_SYS_QRCODE_IP:
                key = "persist.sys.qrcode.ip";
                break;
            case PERSIST_SIMPLE_ERASER_FACTOR:
                key = "persist.simple.eraser_factor";
                break;
            case PERSIST_SYS_WB_MAX_NUM:
                key = "persist.sys.wb.max.num";
                break;
            case PERSIST_SYS_WB_SHOW_SIMPLEMODE:
                key = "persist.sis.wb.show.simplemode";
                break;
            case PERSIST_SYS_LAUNCH_BROWSER:
                key = "persist.sys.launch.browser";
                break;
            case PERSIST_SYS_LAUNCH_CALCULATOR:
                key = "persist.sys.launch.calculator";
                break;
            case PERSIST_SYS_LAUNCH_CALENDAR:
                key = "persist.sys.launch.calendar";
                break;
            case PERSIST_SYS_LAUNCH_GALLERY:
                key = "persist.sys.launch.gallery";
                break;
            case PERSIST_XBH_APP_LOG_ENABLE:
                key = "persist.xbh.app_log.enable";
                break;
            case PERSIST_XBH_APP_LOGFILE_ENABLE:
                key = "persist.xbh.app_logfile.enable";
                break;
            case PERSIST_XBH_APP_CATCH_ENABLE:
                key = "persist.xbh.app_catch.enable";
                break;
            case PERSIST_SUS_LAUNCH_SCREENCAST:
                key = "persist.sys.launch.screencast";
                break;
            case PERSIST_SYS_NAVI_AUTOHIDE:
                key = "persist.sys.navi.autohide";
                break;
            case PERSIST_TIMEOUT_OPS_SHUTDOWN:
                key = "persist.timeout.ops.shutdown";
                break;
            case PERSIST_TEMPTHRESHOLD_ENABLEFAN:
                key = "persist.tempThreshold.enableFan";
                break;
            case PERSIST_CONTROLFAN_CHECKCOUNT:
                key = "persist.controlFan.checkCount";
                break;
            case PERSIST_XBH_FLOATBALL_ENABLE:
                key = "persist.xbh.floatball.enable";
                break;
            case PERSIST_XBH_WARNING_TEMP:
                key = "persist.xbh.warning.temp";
                break;
            case PERSIST_XBH_STANDBY_TEMP:
                key = "persist.xbh.standby.temp";
                break;
            case PERSIST_LISTENALONE_STATUS:
                key = "persist.listenalone.status";
                break;
            case PERSIST_LAUNCHER_MARQUEE_TYPE:
                key = "persist.launcher.marquee.type";
                break;
            case PERSIST_SYS_TIMEZONE:
                key = "persist.sys.timezone";
                break;
            case PERSIST_SYS_OFFBLACKBOARDLIGHT:
                key = "persist.sys.offblackboardlight";
                break;
            case PERSIST_SYS_DISABLETV:
                key = "persist.sys.disabletv";
                break;
            case PERSIST_CUSTOM_OPS_SAVE:
                key = "persist.custom.ops.save";
                break;
            case PERSIST_CUSTOM_LIGHT_SAVE:
                key = "persist.custom.light.save";
                break;
            case PERSIST_SYS_POWER_EVENT:
                key = "persist.sys.power.event";
                break;
            case PERSIST_SYS_MUTE_STATE:
                key = "persist.sys.mute.state";
                break;
            case PERSIST_SYS_SCREEN_OFFSET_ENABLE:
                key = "persist.xbh.screenoffset.enable";
                break;
            case PERSIST_SYS_NAVI_AUTOHIDEMODEL:
                key = "persist.sys.navi.autohidemodel";
                break;
            case PERSIST_SYS_THREE_FINGER_GESTURES:
                key = "persist.xbh.threefinger.gestures";
                break;
            case PERSIST_SYS_DEFAULT_HOME_SOURCE:
                key = "persist.xbh.default.homesource";
                break;
            case PERSIST_SYS_DEFSUBJECT:
                key = "persist.sys.defsubject";
                break;

            case TEMP_DISABLE_TOUCH_INDUCTION:
                key = "temp.disable.touch.induction";
                break;
            case ENABLE_MUTE_BY_OFF_BLACK_BOARD:
                key = "enableMuteByOffBlackBoard";
                break;
            case AUDIO_VOLUME_SHOW_UI_FLAG:
                key = "audio.volume.show_ui.flag";
                break;
            case SYSTEM_DRAWBOARD_ACTIVITY_ISSHOW:
                key = "system.drawboard_activity.isshow";
                break;

            default:
                break;
        }
        // Callers test this with TextUtils.isEmpty, so the initial empty string is what marks an
        // unmapped constant.
        return key;
    }

    /**
     * 通过EnumStringProvider设置Provider的String数据
     */
    public static boolean setStringDataFromProvider(EnumStringProvider provider, String value) {
        // The enum name selects the entry and value is forwarded as the second argument. False
        // means the service returned false or a RemoteException occurred.
        try {
            return XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByString(provider.name(), value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shared by the four public overloads. Only the first listener for a key triggers remote
     * registration; later ones are just appended locally. Synchronized with
     * unRegisterConfigListener so that map presence and remote registration stay in step across
     * threads.
     */
    private synchronized boolean registerConfigListener(String provider, ConfigDataChangeListener listener) {
        // The lookup happens inside the synchronized method, so a concurrent unregister cannot
        // remove the key between this check and the put below.
        List<ConfigDataChangeListener> list = mListenerMap.get(provider);
        if (list == null) {
            try {
                // The remote call comes before the local entry is created. If it throws, nothing
                // is stored and false is returned, so the next registration for this key tries the
                // service again. Example: first listener A on key K registers remotely and creates
                // [A]; listener B on K later is only appended, giving [A, B].
                XbhAidlApi.getInstance().getDatabaseInterface().registerConfigListener(provider, mConfigListener);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
            list = new CopyOnWriteArrayList<>();
            mListenerMap.put(provider, list);
        }
        // Registering the same listener twice for a key keeps one entry, so it is called once per
        // change and a single unregister removes it; the call still returns true.
        if (!list.contains(listener)) {
            list.add(listener);
        }
        return true;
    }


    /**
     * Counterpart of the private register: removes the listener from the key's list, and once the
     * list is empty it unregisters the shared stub for that key and drops the key. It returns true
     * in every case, including for a key or listener that was never registered. Continuing the
     * example, removing A from [A, B] leaves [B] with no remote call; removing B empties the list
     * and triggers the remote unregister.
     */
    private synchronized boolean unRegisterConfigListener(String provider, ConfigDataChangeListener listener) {
        List<ConfigDataChangeListener> list = mListenerMap.get(provider);
        if (list != null) {
            // Removal uses equals, matching the contains check used when registering.
            list.remove(listener);
            if (list.size() == 0) {
                try {
                    // Passes the same mConfigListener instance that was registered for this key.
                    XbhAidlApi.getInstance().getDatabaseInterface().unRegisterConfigListener(provider, mConfigListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // The key is dropped even when the remote unregister threw, so the next register
                // for it calls the service again.
                mListenerMap.remove(provider);
            }
        }
        return true;
    }

    /**
     * 通过 {@link EnumBooleanProvider} 获取Boolean型数据
     *
     * @param key             {@link EnumBooleanProvider}
     * @param defaultValue    默认值
     * @return                如果未获取到返回为defaultValue
     */
    public boolean getBooleanDataFromProvider(EnumBooleanProvider key, boolean defaultValue) {
        try {
            // The enum constant's name is the entry key, so renaming a constant changes which
            // entry is read. The default is sent to the service as its fallback and is also
            // returned after a RemoteException.
            return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool(key.name(), defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public boolean getBooleanSystemProperties(String key, boolean defaultValue) {
        try {
            // The default is sent as its text form, "true" or "false", so a service that returns
            // the fallback round-trips to the same value.
            String result = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, String.valueOf(defaultValue));
            // Boolean.parseBoolean is true only for "true" in any letter case. Any other text,
            // including "1" or null, gives false even when defaultValue is true.
            return Boolean.parseBoolean(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 通过 {@link EnumFloatProvider} 获取Float型数据
     *
     * @param key             {@link EnumFloatProvider}
     * @param defaultValue    默认值
     * @return                如果未获取到返回为defaultValue
     */
    public float getFloatDataFromProvider(EnumFloatProvider key, float defaultValue) {
        try {
            return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByFloat(key.name(), defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 通过 {@link EnumIntegerProvider} 获取Int型数据
     *
     * @param key             {@link EnumIntegerProvider}
     * @param defaultValue    默认值
     * @return                如果未获取到返回为defaultValue
     */
    public int getIntDataFromProvider(EnumIntegerProvider key, int defaultValue) {
        try {
            return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByInt(key.name(), defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public int getIntSystemProperties(String key, int defaultValue) {
        try {
            String result = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, String.valueOf(defaultValue));
            // Only RemoteException is caught, so text that Integer.parseInt rejects reaches the
            // caller as a NumberFormatException instead of returning defaultValue. Examples are an
            // empty or null result, or "1.5". A default of 5 goes to the service as "5".
            return Integer.parseInt(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public long getLongSystemProperties(String key, long defaultValue) {
        try {
            String result = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, String.valueOf(defaultValue));
            // Follows the same parsing rule as the int variant, using Long.parseLong: only decimal
            // text parses, so "0x10" throws NumberFormatException rather than returning
            // defaultValue.
            return Long.parseLong(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public String getStringDataFromProvider(EnumStringProvider key, String defaultValue) {
        try {
            return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(key.name(), defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public String getStringSystemProperties(EnumProperties prop, String defaultValue) {
        String key = getPropKeyByEnum(prop);
        // An unmapped constant returns null, not defaultValue, and never reaches the service.
        if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            // Mapped constants go through the string-keyed overload, which returns defaultValue on
            // RemoteException.
            return getStringSystemProperties(key, defaultValue);
        }
    }

    public String getStringSystemProperties(String key) {
        try {
            // The fallback sent is null, and a RemoteException also yields null.
            return XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getStringSystemProperties(String key, String defaultValue) {
        try {
            // The service's result, including any null it returns, is passed through unchanged;
            // only a RemoteException falls back to defaultValue.
            return XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * All four overloads reduce to name(), so the enum type is not part of the key. Same-named
     * constants in different provider enums share one listener list and one remote registration.
     */
    public boolean registerConfigListener(EnumBooleanProvider provider, ConfigDataChangeListener listener) {
        return registerConfigListener(provider.name(), listener);
    }

    public boolean registerConfigListener(EnumFloatProvider provider, ConfigDataChangeListener listener) {
        return registerConfigListener(provider.name(), listener);
    }

    public boolean registerConfigListener(EnumIntegerProvider provider, ConfigDataChangeListener listener) {
        return registerConfigListener(provider.name(), listener);
    }

    public boolean registerConfigListener(EnumStringProvider provider, ConfigDataChangeListener listener) {
        return registerConfigListener(provider.name(), listener);
    }

    /**
     * Returns the service's own success flag, or false after a RemoteException, so a false result
     * does not tell the two cases apart.
     */
    public boolean setBooleanDataFromProvider(EnumBooleanProvider key, boolean value) {
        try {
            return XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByBool(key.name(), value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setFloatDataFromProvider(EnumFloatProvider key, float value) {
        try {
            return XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByFloat(key.name(), value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setIntDataFromProvider(EnumIntegerProvider key, int value) {
        try {
            return XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByInt(key.name(), value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setStringSystemProperties(EnumProperties prop,String value) {
        String key = getPropKeyByEnum(prop);
        // An unmapped constant returns false without calling the service, the same result as a
        // failed write.
        if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            // Delegates to setSystemProperties, whose false covers both a refused write and a
            // RemoteException.
            return setSystemProperties(key, value);
        }
    }

    public boolean setSystemProperties(String key, String value) {
        try {
            // The key and value go to the service as given, with no check here for empty or null
            // input.
            return XbhAidlApi.getInstance().getDatabaseInterface().setSystemProperties(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Because only name() is used, unregistering through a different enum type than the one used
     * to register still works when the constant names match.
     */
    public boolean unRegisterConfigListener(EnumBooleanProvider provider, ConfigDataChangeListener listener) {
        return unRegisterConfigListener(provider.name(), listener);
    }

    public boolean unRegisterConfigListener(EnumFloatProvider provider, ConfigDataChangeListener listener) {
        return unRegisterConfigListener(provider.name(), listener);
    }

    public boolean unRegisterConfigListener(EnumIntegerProvider provider, ConfigDataChangeListener listener) {
        return unRegisterConfigListener(provider.name(), listener);
    }

    public boolean unRegisterConfigListener(EnumStringProvider provider, ConfigDataChangeListener listener) {
        return unRegisterConfigListener(provider.name(), listener);
    }


}
