/*
 * Static helpers that read and set Android system properties by reflection on the
 * android.os.SystemProperties class, and that decide from the chip type property whether 4K video
 * should be filtered. Others launch fixed activities, an aging-mode screen and input source
 * screens by intent. The property readers fall back to the given default when reflection fails.
 * For every helper a failure surfaces only as a printed stack trace.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.utils;

import android.content.Context;
import android.content.Intent;

import com.jaldeza.xbh.xbhlauncher.presentation.utils.StartAppsUtils;

import java.lang.reflect.Method;

public class SystemUtil {

    public static final String atv = "persist.sys.atv.support";
    public static final String dtv = "persist.sys.dtv.support";
    public static final String av = "persist.sys.av.support";
    public static final String av2 = "persist.sys.av2.support";
    public static final String hdmi = "persist.sys.hdmi.support";
    public static final String hdmi2 = "persist.sys.hdmi2.support";
    public static final String hdmi3 = "persist.sys.hdmi3.support";
    public static final String vga = "persist.sys.vga.support";
    public static final String ypbpr = "persist.sys.ypbpr.support";
    public static final String ACTION_START_SERVICE = "android.intent.action.BOOT_SERVICE";
    public static final String source = "persist.sys.source.support";
    public static final String agingmode = "persist.sys.isAging";
    public static final String CHIP_TYPE = "ro.product.chip.type";
    public static final String defaultValue = "unknown";


    /**
     * The chip type is matched by substring, so the fallback "unknown" matches none of the values
     * and gives false. Any value containing, say, "811" gives true.
     */
    public static boolean filter4KVideo() {
        String chip_type = getProperty(SystemUtil.CHIP_TYPE, defaultValue);
        return chip_type.contains("560") || chip_type.contains("563") || chip_type.contains("810") || chip_type.contains("811") || chip_type.contains("G6780") || chip_type.contains("G6760");
    }

    /**
     * 通过反射读取系统属性,反射调用可能抛出异常,故此处捕获了异常并返回默认值
     */
    public static String getProperty(String propName, String defValue) {
        String value = defValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored. Any
            // reflection or invocation exception leaves value at defValue.
            value = (String) (get.invoke(c, propName, defValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean getPropertyBoolean(String propName, boolean defValue) {
        boolean value = defValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getBoolean", String.class, boolean.class);
            // The result comes back boxed and is unboxed here; as with getProperty, any exception
            // keeps defValue.
            value = (Boolean) (get.invoke(c, propName, defValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void sendStartServiceProcess(Context context) {
        Intent intent = new Intent();
        intent.setAction(SystemUtil.ACTION_START_SERVICE);
        // The intent names no component, so it reaches whichever receivers are registered for the
        // action.
        context.sendBroadcast(intent);
    }

    public static void setProperty(String propertyName, String propertyValue) {

        try {

            Class<?> cl = Class.forName("android.os.SystemProperties");

            Method method = cl.getMethod("set", new Class[]{String.class, String.class});

            // Errors, including a rejected write, are only printed, so the caller cannot tell
            // whether the property changed.
            method.invoke(cl, new Object[]{propertyName, propertyValue});

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public static void toAginModeGeneral(Context context) {
        StartAppsUtils.startApp(context, "com.talrarex.ad.lxbhageing", "com.talrarex.ad.lxbhageing.MainActivity");
    }

    public static void toAgingModeH510(Context context) {
        // Checking first that the action resolves avoids an ActivityNotFoundException from
        // startActivity when that screen is absent; in that case nothing happens.
        boolean isExistingAging = StartAppsUtils.isIntentExisting(context, "com.lagno.tv.action.agingmode");
        if (isExistingAging) {
            Intent intent = new Intent("com.lagno.tv.action.agingmode");
            // NEW_TASK lets a non-activity context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳到pre-source   source   sourceselect
     */
    public static void toSource(Context context, int id, String action) {
        // A null context makes the call a silent no-op.
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtra("SourceName", id);
            // CLEAR_TASK takes effect only alongside NEW_TASK, and clears any existing task of the
            // target before it starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
