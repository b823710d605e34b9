/*
 * Compile-time feature switches, all false, an empty action string and a list of package names.
 * Because the booleans are compile-time constants, javac inlines their values into any code that
 * reads them.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common;

public class Config {

    public static final String changeSettingAction = "";
    public static final boolean isHideUDiskLock = false;
    public static final boolean isHideState = false;
    public static final boolean isHideTouchAssistant = false;
    public static final boolean isSwitchWithVideo = false;
    public static final boolean isHideTouchFlip = false;

    public static final boolean isHidePowerAndProtect = false;

    /**
     * Six package names; the trailing comma before the closing brace is legal and adds no element.
     */
    public static final String[] filterPackage = {
            "com.android.inputmethod.latin",
            "com.android.tv.settings",
            "com.android.camera2",
            "com.android.browser",
            "com.android.providers.downloads.ui",
            "com.jaldeza.system.settings",

    };

    public static final boolean isAddProgram = false;
}
