/*
 * Static wrapper over one private SharedPreferences file, share_data, plus a reader for another
 * package's preference file. Every getter, putter and remove first opens the file from
 * AndroidApplication.applicationContext if the static cache is still null, so that context must be
 * set before the first call. Writes use apply, which updates the in-memory map at once and saves
 * to disk in the background, so a get right after a put sees the new value. The String constants
 * are key names for these calls.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.jaldeza.xbh.xbhlauncher.presentation.AndroidApplication;

import java.util.Set;

public class SPrefUtil {

    private static final String FILE_NAME = "share_data";

    public static final String STORAGE_PATH_TYPE = "storage_path_type";
    public static final String STORAGE_CARD_PATH = "storage_card_path";
    public static final String AUTO_SWITCH_CHANGE = "change_whether_auto_change";
    public static final String CHANGE_PAROGRAM_WITH_VIDEO = "change_parogram_with_video";
    public static final String PASSWORD_LOCK = "password_lock";
    public static final String PLAY_TYPE = "play_type";
    public static final String TEMPLATE_POSITION = "template_position";
    public static final String SETTING_IMAGE_ANIMITION_TYPE = "setting_image_animition_type";
    public static final String SETTING_IMAGE_SCALE_TYYPE = "setting_image_scale_type";
    public static final String PICTURE_SWITCH = "picture_switch_time";
    public static final String PERSISTXBHSTATUSBAR = "persist_xbh_statusbar";
    public static final String SETTING_MODEL = "setting_model";

    public static final String SENIOR_MEMORY_CHANNERL_ID = "memory_channel";


    /**
     * Shared by every method. getSharedPreferences returns one instance per file name within a
     * process, so two threads racing on the null check store the same object.
     */
    private static SharedPreferences preferences;

    /**
     * Returns defValue when the key is absent. A key stored under another type makes the getter
     * throw ClassCastException; for example, a value saved by putInt and read through getLong
     * throws.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return preferences.getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return preferences.getFloat(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return preferences.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return preferences.getLong(key, defValue);
    }

    /**
     * defValue may be null, in which case an absent key yields null.
     */
    public static String getString(String key, String defValue) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return preferences.getString(key, defValue);
    }

    /**
     * The returned set must not be modified; copy it before changing it and passing it to
     * putStringSet.
     */
    public static Set<String> getStringSet(String key, Set<String> defValues) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return preferences.getStringSet(key, defValues);
    }

    /**
     * Each put opens and applies its own Editor, so several puts are separate writes, not one
     * batch.
     */
    public static void putBoolean(String key, boolean value) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void putFloat(String key, float value) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static void putInt(String key, int value) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void putLong(String key, long value) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static void putString(String key, String value) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static void putStringSet(String key, Set<String> values) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putStringSet(key, values);
        edit.apply();
    }

    /**
     * Removing an absent key changes nothing; afterwards the getters return their default for that
     * key.
     */
    public static void remove(String key) {
        if (preferences == null)
            preferences = AndroidApplication.applicationContext
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Reads key from the "local_interval.pro" preferences of com.jaldeza.system.settings through a
     * package context. mode is passed as the file mode.
     */
    public static long readLocalplayinterval(Context context, String target_pkg, int mode, String key, long defValue) {
        long playinterval = 5000;
        // CONTEXT_IGNORE_SECURITY loads the other package's context regardless of security
        // restrictions. Only NameNotFoundException is caught, so any other failure propagates to
        // the caller.
        try {
            // reads the interval stored by the system settings app
            Context settingsContext = context.createPackageContext("com.jaldeza.system.settings",
                    Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences sp = settingsContext.getSharedPreferences(
                    "local_interval.pro", mode);
            playinterval = sp.getLong(key, defValue);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return playinterval;
    }

}
