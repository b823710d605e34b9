/*
 * Handles storage mount and eject broadcasts, plus three custom actions, to start or end copying
 * from removable media through UsbCopyIntentService. On a mount, any path other than the internal
 * storage root goes to the copy service. On a device whose customer property is HongHe, a password
 * activity opens first when the local-play activity is on top. The HonghePassword action then
 * carries a path back to copy. A static flag set by the HongHePlayer action turns off mount
 * handling. An eject either sends dialog-dismiss commands through the same service or, when a copy
 * was still running, reports the failure.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.UsbCopyEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SystemUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.ToastUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.service.UsbCopyIntentService;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.ActivityUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.StartAppsUtils;

import org.greenrobot.eventbus.EventBus;

public class USBReceiver extends BroadcastReceiver {
    public USBReceiver() {
    }

    /**
     * Static so it persists across broadcasts in the same process, even with a new receiver
     * instance each time; false until a HongHePlayer broadcast sets it.
     */
    private static boolean isHonghePlayer = false;

    /**
     * Every copy request and dialog-dismiss command goes through here, and the second argument is
     * either a media path or a command string.
     */
    private void dealIntent(Context context, String path) {
        UsbCopyIntentService.startUsbCopyAction(context, path);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        LogUtils.d("USBReceiver action = " + action);
        String path;
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action) && !isHonghePlayer) {
            path = intent.getData().getPath();
            LogUtils.d("USBReceiver path = " + path);
            // A mount at the internal storage root never starts a copy.
            String localPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            LogUtils.d("USBReceiver localPath = " + localPath);
            String customerName = SystemUtil.getProperty("persist.sys.customer.name", "");
            if (customerName.equals("HongHe")) {
                // Matches by substring on the class name of the top activity.
                if (StartAppsUtils.getTopActivity(context).getClassName().contains("com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity")) {
                    Intent passwordIntent = new Intent("android.intent.action.Password2");
                    // Uses the same usbpath extra key that the HonghePassword branch reads.
                    passwordIntent.putExtra("usbpath", path);
                    // Needed because the receiver's context is not an activity.
                    passwordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(passwordIntent);
                } else {
                    if (!localPath.equals(path)) {
                        dealIntent(context, path);
                    }
                }
            } else {
                if (!localPath.equals(path)) {
                    //本地路径不一致
                    LogUtils.d("USBReceiver startUsbCopyAction");
                    dealIntent(context, path);
                }
            }
        } else if ("android.intent.action.HonghePassword".equals(action)) {
            // The assignment inside the condition sets path before both checks run. A missing or
            // empty path, or the internal root, starts no copy.
            if (!Environment.getExternalStorageDirectory().getAbsolutePath().equals(path = intent.getStringExtra("usbpath")) &&
                    !TextUtils.isEmpty(path)) {
                dealIntent(context, path);
            }
        } else if ("android.intent.action.HongHePlayer".equals(action)) {
            isHonghePlayer = intent.getBooleanExtra("flag",false);
        } else if (Intent.ACTION_MEDIA_EJECT.equals(action)) {
            // Both are static fields of the service. If neither is set, the eject is treated as
            // media pulled out during a copy.
            if (UsbCopyIntentService.cpResult || UsbCopyIntentService.isCancel) {
                Uri uri = intent.getData();
                if (uri != null) {
                    path = uri.getPath();
                    LogUtils.d("USBReceiver ACTION_MEDIA_UNMOUNTED path = " + path);
                    //如果是sd卡移除,则清空路径参数，并将switch开关调整到内部存储
                    if (path != null && path.contains("sda")) {
                        SPrefUtil.remove("storage_card_path");
                        dealIntent(context, "storage_copy_dialog_dimiss");
                        //是否正在播放sd卡里面的视频
                        if (SPrefUtil.getInt("storage_path_type", 0) != 0) {
                            //当前是外接卡类型，切回内部存储
                            SPrefUtil.putInt("storage_path_type", 0);
                            //程序在前台才进行播放
                            if (ActivityUtils.isAppTop(context)) {
                                EventBus.getDefault().post("change_program_path");
                            }
                        } else {
                            EventBus.getDefault().post("change_program_path_ui");
                        }
                    } else {
                        dealIntent(context, "usb_copy_dialog_dimiss");
                    }
                }
            } else {
                //发生复杂情况，复制过程中设备将外接u盘取下了,sd卡也有可能的
                ToastUtil.getInstance().showShortToast(R.string.toast_source_copy_fail);
                // Setting this makes a later eject broadcast take the normal branch instead of
                // reporting the failure again.
                UsbCopyIntentService.cpResult = true;
                UsbCopyEvent usbCopyEvent = new UsbCopyEvent();
                usbCopyEvent.setType(UsbCopyEvent.UP_PULL_OUT);
                EventBus.getDefault().post(usbCopyEvent);
            }
        }
    }
}
