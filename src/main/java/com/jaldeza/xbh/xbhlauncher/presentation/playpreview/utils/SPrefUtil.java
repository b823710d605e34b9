/*
 * Static access to the app's private SharedPreferences file "share_data", plus the key names kept
 * in it. Each accessor opens the file lazily from AndroidApplication.applicationContext on its
 * first use, so that context must be set before any call. Writes go through apply(), so a later
 * read in the same process sees the new value at once while the disk write finishes in the
 * background. readLocalplayinterval reads instead from another package's preferences file.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.jaldeza.xbh.xbhlauncher.presentation.AndroidApplication;

import java.util.Set;

public class SPrefUtil {
    private static final String FILE_NAME = "share_data";
    /**
     * Cached handle shared by every accessor; it stays null until one of them runs.
     */
    private static SharedPreferences preferences;


    /**
     * Only key names are defined here; reading a key with a getter of a different type than the
     * one it was written with throws ClassCastException.
     */
    public static final String MUSIC_STATUS = "MUSIC_STATUS";
    public static final String MARQUEE_TEXT_SPEED = "MARQUEE_TEXT_SPEED";//文字播放速度
    public static final String MARQUEE_FONT_SIZE = "MARQUEE_FONT_SIZE";//文字大小
    public static final String MARQUEE_BG_TRAN = "MARQUEE_BG_TRAN";//背景透明度
    public static final String MARQUEE_TEXT_COLOR = "MARQUEE_TEXT_COLOR";//文字颜色
    public static final String MARQUEE_TEXT_POS = "MARQUEE_TEXT_POS";//文字位置
    public static final String MARQUEE_STATUS = "MARQUEE_STATUS";


    public static final String TIME_TEXT_POS = "TIME_TEXT_POS";
    public static final String TIME_TEXT_COLOR = "TIME_TEXT_COLOR";//文字颜色
    public static final String TIME_FONT_SIZE = "TIME_FONT_SIZE";//文字大小
    public static final String TIME_STATUS = "TIME_STATUS";

    public static final String TEMPLATE_POSITION = "template_position";
    public static final String PLAY_TYPE = "play_type";
    public static final String PICTURE_SWITCH = "picture_switch_time"; //图片播放的时间

    public static final String USE_BREAK_POINT_MEMORY = "use_break_point_memory";//是否使用断点记忆功能
    public static final String BREAK_POINT_MEMORY = "break_point_memory";//视频断点记忆
    public static final String BREAK_POINT_MEMORY_MUSIC = "break_point_memory_music";//音频断点记忆
    public static final String BREAK_POINT_MEMORY_MUSIC_URL = "break_point_memory_music_url";//音频断点记忆地址

    /**
     * apply() does not report a write failure, unlike commit().
     */
    public static void putString(String key, String value) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Android does not want a set passed here or returned by getStringSet to be modified
     * afterwards, so build a new set for each change.
     */
    public static void putStringSet(String key, Set<String> values) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, values);
        editor.apply();
    }

    public static void putInt(String key, int value) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putFloat(String key, float value) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns defValue when the key is absent; the same holds for the other getters.
     */
    public static String getString(String key, String defValue) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences.getString(key, defValue);
    }

    /**
     * Android says not to modify the returned set; copy it before changing it.
     */
    public static Set<String> getStringSet(String key, Set<String> defValue) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences.getStringSet(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences.getLong(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences.getFloat(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences.getBoolean(key, defValue);
    }

    /**
     * After removal, the getters return their defValue for this key.
     */
    public static void remove(String key) {
        if (preferences == null) {
            preferences = AndroidApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 从系统设置应用的共享配置中读取本地播放间隔，失败时返回 5000
     */
    public static long readLocalplayinterval(Context context, String packgeName, int mode, String key, long defValue) {
        // 5000 is returned only when the settings package cannot be found; if the package exists
        // but the key is absent, defValue is returned instead.
        long times = 5000;
        try {
            // Reads the fixed settings package's "local_interval.pro" file with the given mode.
            // Only NameNotFoundException is caught, so other failures, such as a value not stored
            // as a long, reach the caller.
            Context appContext = context.createPackageContext("com.jaldeza.system.settings", Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences proSharePreferences = appContext.getSharedPreferences("local_interval.pro", mode);
            times = proSharePreferences.getLong(key, defValue);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return times;
    }
}
