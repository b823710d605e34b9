/*
 * Starts the launcher's screens: settings pages that live in other apps, by package and activity
 * name through StartAppsUtils, and the local preview and local playback activities with a
 * "position" extra. Dagger builds it through the @Inject constructor, and @Singleton lets a scoped
 * component share one instance.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.navigation;

import android.content.Context;
import android.content.Intent;

import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.service.UsbCopyIntentService;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.StartAppsUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity2;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class used to navigate through the application.
 */
@Singleton
public class Navigator {

    /**
     * Has no dependencies, so Dagger can build it with no other bindings.
     */
    @Inject
    public Navigator() {
        //empty
    }

    /**
     * 跳转到ota升级界面
     * @param context
     */
    public void navigate2SysInfo(Context context){
        // Each settings method passes a package name and a fully qualified activity class to
        // StartAppsUtils.startApp.
        StartAppsUtils.startApp(context,"com.jaldeza.system.settings","com.jaldeza.system.ota.OtaUpdateSelectActivity");
    }


    /**
     * 跳转到系统设置界面
     */
    public void navigate2GenSetting(Context context){
        StartAppsUtils.startApp(context,"com.jaldeza.system.settings","com.jaldeza.system.setting.GeneralSettingsActivity");
    }

    /**
     * 跳转到开关机界面
     * @param context
     */
    public void navigate2Switch(Context context){
        StartAppsUtils.startApp(context,"com.jaldeza.system.settings","com.jaldeza.time.TimeSettingActivity");
    }

    /**
     * 跳转到语言设置界面
     * @param context
     */
    public void navToLanguageSettings(Context context){
        // The $ marks LocalePickerActivity as a nested class of Settings, in binary class-name
        // form.
        StartAppsUtils.startApp(context,"com.android.settings","com.android.settings.Settings$LocalePickerActivity");
    }

    /**
     * 本地节目预览
     * @param context
     */
    public void navigateLocalPreview(Context context){
        if(context!=null) {
            Intent intent = PreviewActivity.getCallingIntent(context);
            // The position comes from the saved template_position preference and is 0 when none is
            // stored.
            intent.putExtra("position", SPrefUtil.getInt("template_position",0));
            context.startActivity(intent);
        }

    }

    /**
     * 本地节目播放
     * @param context
     */
    public void navigateToLocalPlay(Context context,int position){
        // Nothing starts unless the context is non-null and UsbCopyIntentService.cpResult is true;
        // otherwise the call returns silently.
        if(context!=null && UsbCopyIntentService.cpResult) {
            Intent intent = LocalPlayActivity2.getCallingIntent(context);
            intent.putExtra("position",position);
            context.startActivity(intent);
        }
    }
}
