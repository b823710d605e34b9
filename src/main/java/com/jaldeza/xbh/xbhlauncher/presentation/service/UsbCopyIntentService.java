/*
 * Copies program folders from a USB disk or memory card into local storage or a chosen memory
 * card, and shows the prompts and progress that go with it. startUsbCopyAction sends an intent,
 * onStartCommand hands it to onHandleIntent on the main thread, and real copy requests go to a
 * one-thread executor whose runnable picks the card or USB branch. The copy methods block on
 * worker threads and post messages to mHandler, which runs every dialog, progress and EventBus
 * update on the main looper. totalsize, receivesize, cpResult and isCancel are shared between the
 * copy threads and the handler and are reset at the start of each copy.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.CopySucess;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.UsbCopyEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.IOUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.ToastUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.ActivityUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LoadingActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.DialogUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件拷贝服务
 */
public class UsbCopyIntentService extends Service {

    private static final String TAG = UsbCopyIntentService.class.getSimpleName();
    /**
     * Intents whose action is not exactly this string are ignored by onHandleIntent.
     */
    private static final String ACTION_USB_COPY = "com.fernandocejas.android10.xbhlauncher.presentation.service.action.ACTION_USB_COPY";

    /**
     * Carries either a storage root path or one of the two dialog-dismiss sentinel strings checked
     * in onHandleIntent.
     */
    private static final String EXTRA_PATH = "com.fernandocejas.android10.xbhlauncher.presentation.service.extra.PARAM1";
    public static final String PROGRAM_PATH = "/SProgram"; //节目文件储存目录
    public static final String PROGRAM_PATH2 = "/单机播放"; //节目文件备用储存目录
    /**
     * Set false when a copy starts and true only once IOUtil.copyFolder reports success; as a
     * public static it is visible to code outside this service.
     */
    public static boolean cpResult = true;
    /**
     * Reset to false at the start of each copy; if it is true when copyFolder returns success, the
     * copy is treated as cancelled and the target is deleted unless the copy was an append.
     */
    public static boolean isCancel = false;

    /**
     * Core size 0, max 1 and a SynchronousQueue mean at most one copy runs at a time and nothing
     * waits in line; with the default abort policy a request made while a copy runs is rejected,
     * and handleActionUsbCopy only logs that, so the request is dropped.
     */
    public static final Executor sOnlyOneExecutor = new ThreadPoolExecutor(0, 1,
            0L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    /**
     * Byte total of the current source, used as the denominator for progress; 0 disables progress
     * updates.
     */
    private long totalsize = 0;
    private long receivesize = 0;
    private static final int MSG_SHOW_CHANGE_PATH_DIALOG = 5; //更改存储路径弹窗
    private static final int MSG_SHOW_PROGRAM_REPLACE_DIALOG = 6; //替换节目
    private static final int MSG_COUNT_DOWN = 7; //倒计时

    //对话框类型
    private static final int DIALOG_TYPE_USB = 0;
    private static final int DIALOG_TYPE_STORAGE = 1;
    /**
     * Records which kind of dialog mDialogUtils currently holds so a dismiss sentinel only closes
     * the matching dialog; -1 until a dialog is first shown.
     */
    private int mType = -1;

    //倒计时
    private static final int COUNT_DOWN_TIME = 15;//倒计时15秒
    /**
     * Seconds left on the replace dialog's auto-confirm; reset to COUNT_DOWN_TIME when the dialog
     * opens, when it auto-fires, or on the USB dismiss sentinel.
     */
    private int mCountDownTime = COUNT_DOWN_TIME;

    /**
     * Single dialog instance created lazily by showDialog and reused for every prompt, so showing
     * a new prompt replaces the old one.
     */
    private DialogUtil mDialogUtils;

    /**
     * Bound to the main looper so worker threads can drive the UI: copy threads send what 3 to
     * open the progress screen, what 1 after a card transfer, and the dialog methods rely on
     * running here.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://清除图片缓存，通知拷贝完成
                    // Glide requires clearDiskCache off the main thread and clearMemory on it,
                    // hence the split; then the progress dialog is told to close.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.get(getApplicationContext()).clearDiskCache();
                        }
                    }).start();
                    Glide.get(getApplicationContext()).clearMemory();
                    usbCopyEvent.setType(UsbCopyEvent.DISS_DIALOG);
                    EventBus.getDefault().post(usbCopyEvent);
                    break;

                case 2://更新进度条
                    // Each what 2 message adds arg1 bytes; e.g. totalsize 2000 and receivesize 500
                    // give 500*100/2000 = 25 percent, and the multiply happens in long so large
                    // sizes do not overflow int.
                    receivesize = receivesize + msg.arg1;
                    if (totalsize != 0) {
                        int progressValue = (int) (receivesize * 100 / totalsize);
                        usbCopyEvent.setType(UsbCopyEvent.PROGRESS_SETTING);
                        usbCopyEvent.setProgress(progressValue);
                        EventBus.getDefault().post(usbCopyEvent);
                    }
                    break;

                case 3: //进度条弹窗
                    // Opens the loading screen as progress display; it closes later through a
                    // DISS_DIALOG event.
                    showProgressPaste();
                    break;
                case 4: //拷贝完成
                    usbCopyEvent.setType(UsbCopyEvent.DISS_DIALOG);
                    EventBus.getDefault().post(usbCopyEvent);
                    break;
                case MSG_SHOW_CHANGE_PATH_DIALOG: //更改存储路径弹窗
                    String storagePath = (String) msg.obj;
                    showChangeStoragePathDialog(storagePath);
                    break;

                case MSG_SHOW_PROGRAM_REPLACE_DIALOG: //替换节目
                    Bundle data = msg.getData();
                    String path = data.getString("path");
                    String localPath = data.getString("localPath");
                    showReplaceProgramDialog(path, localPath);
                    break;

                case MSG_COUNT_DOWN://倒计时
                    // Removing pending ticks first stops two chains from running in parallel if
                    // ticks were ever queued twice.
                    removeMessages(MSG_COUNT_DOWN);
                    mCountDownTime -= 1;
                    // If the dialog is gone the chain ends here, after the decrement, without
                    // rescheduling.
                    if (mDialogUtils == null) {
                        return;
                    }
                    TextView tvConfirm = mDialogUtils.getView(R.id.tv_confirm);
                    tvConfirm.setText(getResources().getString(R.string.dialog_replace_all, mCountDownTime));
                    // Starting at 15, the first tick after one second shows 14 and the fifteenth
                    // tick reaches 0, so about 15 seconds after opening the dialog it closes and
                    // the copy runs as a full replacement (isReplace false).
                    if (mCountDownTime <= 0) { //倒计时完成
                        mDialogUtils.dismiss();
                        //重置倒计时
                        mCountDownTime = COUNT_DOWN_TIME;
                        Bundle data1 = msg.getData();
                        String path1 = data1.getString("path");
                        String localPath1 = data1.getString("localPath");
                        copyFileNewThread(path1, localPath1, false);
                    } else {
                        // A fresh message carries the same path bundle forward so the final tick
                        // still knows what to copy.
                        Message message = new Message();
                        message.setData(msg.getData());
                        message.what = MSG_COUNT_DOWN;
                        sendMessageDelayed(message, 1000);
                    }
                    break;
            }
        }
    };
    /**
     * One event object is reused for every post, so a subscriber holding a reference sees later
     * type and progress changes.
     */
    private UsbCopyEvent usbCopyEvent = new UsbCopyEvent();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("文件copy服务 onCreate");
        startNotification();//升级到android8.0保证服务进入前台
    }

    @Override
    public void onDestroy() {
        LogUtils.d("文件copy服务 onDestroy");
        // Closes any open prompt and stops a running countdown so it cannot start a copy after the
        // service is gone.
        if (mDialogUtils != null) {
            mDialogUtils.dismiss();
        }
        if (mHandler != null) {
            mHandler.removeMessages(MSG_COUNT_DOWN);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Runs on the main thread; only dialog work happens here, and copies are passed to the
        // executor so this returns quickly.
        onHandleIntent(intent);
        LogUtils.d("文件copy服务 onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }



    /**
     * 启动文件拷贝服务
     */
    public static void startUsbCopyAction(Context context, String path) {
        Intent intent = new Intent(context, UsbCopyIntentService.class);
        intent.setAction(ACTION_USB_COPY);
        intent.putExtra(EXTRA_PATH, path);
        // startService is used when this app is in front or below API 26; otherwise
        // startForegroundService is needed, which onCreate honours by calling startForeground
        // through startNotification.
        if (ActivityUtils.isAppTop(context) || Build.VERSION.SDK_INT < 26) {
            context.startService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_USB_COPY.equals(action)) {
                final String path = intent.getStringExtra(EXTRA_PATH);
                // The two sentinel values only dismiss a dialog when mType matches, so a storage
                // dismiss never closes the replace dialog and vice versa.
                if ("storage_copy_dialog_dimiss".equals(path)) { //dialog 消失
                    if (mDialogUtils != null && mType == DIALOG_TYPE_STORAGE) {
                        mDialogUtils.dismiss();
                    }
                } else if ("usb_copy_dialog_dimiss".equals(path)) {  //dialog 消失
                    // Cancels the replace dialog's countdown so it cannot fire a copy after the
                    // user dismissed the prompt elsewhere.
                    if (mHandler != null) { //重置倒计时
                        mCountDownTime = COUNT_DOWN_TIME;
                        mHandler.removeMessages(MSG_COUNT_DOWN);
                    }
                    if (mDialogUtils != null && mType == DIALOG_TYPE_USB) {
                        mDialogUtils.dismiss();
                    }
                } else {
                    // Any other value, including null, is treated as a root path; null and empty
                    // are filtered later in the runnable.
                    handleActionUsbCopy(path);
                }
            }
        }
    }

    /**
     * 在单线程池中执行拷贝任务
     */
    private void handleActionUsbCopy(String path) {
        try {
            // Exceptions from execute, including rejection when a copy is already running, are
            // only logged.
            sOnlyOneExecutor.execute(new CopyUsbFileRunnable(path));
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs on the executor thread and chooses a branch by whether the root path contains
     * "other_sdcard"; exceptions from either branch are logged and end the task.
     */
    class CopyUsbFileRunnable implements Runnable {

        String mPath;

        CopyUsbFileRunnable(String path) {
            mPath = path;
        }

        @Override
        public void run() {
            try {
                if (TextUtils.isEmpty(mPath)) {
                    return;
                }
                if (mPath.contains("other_sdcard")) { //copy 内置SD卡文件
                    // Only a memory card's path is stored under storage_card_path.
                    // copyUsbDiskFile reads this key back as the card to copy to.
                    SPrefUtil.putString("storage_card_path", mPath);
                    copyStorageCardFile(mPath);
                } else {
                    // Every other root, such as a USB disk mount, goes through the size-checked
                    // copy into the current storage target.
                    copyUsbDiskFile(mPath);
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * 本地节目文件转移到外置存储卡
     *
     * @param mPath 存储卡根路径
     */
    private void changeProgramPath(final String mPath) {
        // Copies the local /SProgram folder to the card at mPath on a new thread; the source is
        // left in place.
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        new Thread(() -> {
            String sourcePath = Environment.getExternalStorageDirectory().getAbsolutePath() + PROGRAM_PATH;
            File sourceFile = new File(sourcePath);
            String desPath = mPath + PROGRAM_PATH;
            if (sourceFile.exists()) { //本地有节目文件
                long sourceSize = getFolderSize(sourceFile);
                File file = new File(mPath);
                if(!file.exists()){
                    return;
                }
                // Compares the recursive source size with free space on the card root and stops
                // with a toast if it would not fit.
                long usableSpace = file.getUsableSpace();
                if (sourceSize > usableSpace) {
                    ToastUtil.getInstance().showLongToast(getString(R.string.toast_memory_card_space_is_insufficient));
                    return;
                }
                // Resets shared progress state before the progress screen opens so the first what
                // 2 message starts from zero.
                totalsize = sourceSize;
                cpResult = false;
                isCancel = false;
                receivesize = 0;
                ToastUtil.getInstance().showShortToast(R.string.toast_source_copying);
                Message msgTip = mHandler.obtainMessage();
                msgTip.what = 3;
                mHandler.sendMessage(msgTip);
                // Blocks this thread until the whole folder is copied; the handler is passed along
                // with the paths.
                boolean isSucess = IOUtil.copyFolder(sourcePath, desPath, mHandler);
                if (isSucess) {
                    // Only this path sends what 1, which also clears Glide caches so images from
                    // the new location are reloaded.
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 1;
                    mHandler.sendMessage(msg1);
                    LocalFileUtils.getFiles(desPath);
                    cpResult = true;
                    if (!isCancel) {
                        ToastUtil.getInstance().showShortToast(R.string.toast_source_copy_success);
                        EventBus.getDefault().postSticky(new CopySucess());
                    } else if (isCancel) {
                        IOUtil.deleteFile(desPath);
                    }
                } else {
                    // A failed copy removes the partial target so no half-copied program is left
                    // on the card.
                    IOUtil.deleteFile(desPath);
                }
            } else {
                ToastUtil.getInstance().showLongToast(getString(R.string.toast_local_file_does_not_exist));
            }
        }).start();
    }

    /**
     * copy 文件
     *
     * @param oldPath 源文件路径
     * @param newPath 目标文件路径
     */
    private void copyFile(String oldPath, String newPath, boolean isReplace) {
        // Runs on its caller's thread and blocks until done; isReplace false deletes the target
        // before and, on cancel or failure, after the copy, while true merges into the existing
        // target and never deletes it.
        LogUtils.d("文件copy oldPath = " + oldPath + " , newPath  = " + newPath + " isReplace:" + isReplace);
        // Returns when either path is empty or both are the same, so a folder is never copied onto
        // itself.
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath) || TextUtils.equals(oldPath, newPath)) {
            return;
        }
        File sourceFile = new File(oldPath);
        try {
            // If sizing fails totalsize becomes 0, which turns off progress updates and later
            // selects the no-content toast.
            totalsize = LocalFileUtils.getFolderSize(sourceFile);//计算拷贝文件total
        } catch (Exception e) {
            e.printStackTrace();
            totalsize = 0;
        }
        cpResult = false;
        isCancel = false;
        receivesize = 0;
        // Full replacement: the old program folder is removed first so only the new files remain.
        if (!isReplace) {//替换操作才保留原文件
            IOUtil.deleteFile(newPath);
        }
        ToastUtil.getInstance().showShortToast(R.string.toast_source_copying);
        Message msgTip = mHandler.obtainMessage();
        msgTip.what = 3;
        mHandler.sendMessage(msgTip);
        // Progress arrives as what 2 messages on mHandler during this call.
        boolean isSucess = IOUtil.copyFolder(oldPath, newPath, mHandler);
        if (isSucess) {
            LocalFileUtils.getFiles(newPath);
            cpResult = true;
            LogUtils.d("文件拷贝成功 isCancel = " + isCancel);
            if (!isCancel) {//拷贝成功
                // A successful copy of an empty or unreadable source (size 0) reports no content
                // instead of success.
                if (totalsize <= 0) {
                    ToastUtil.getInstance().showShortToast(R.string.toast_source_copy_no_content);
                } else {
                    ToastUtil.getInstance().showShortToast(R.string.toast_source_copy_success);
                }
            } else if (isCancel) {//取消删除文件
                if (!isReplace) { //替换操作保留原文件
                    IOUtil.deleteFile(newPath);
                }
            }
            // Posted sticky after any successful copyFolder call, cancelled or not, so a
            // subscriber that registers later still receives it.
            EventBus.getDefault().postSticky(new CopySucess());
        } else {//删除文件
            if (!isReplace) {
                IOUtil.deleteFile(newPath);
            }
        }
    }

    /**
     * 开启文件拷贝任务线程
     *
     * @param oldPath    源路径
     * @param newPath    目标路径
     * @param isReplace  是否替换
     */
    private void copyFileNewThread(String oldPath, String newPath, boolean isReplace) {
        // Puts copyFile on a new thread because its callers run on the main thread from dialog
        // clicks or the countdown.
        LogUtils.d("文件copy oldPath = " + oldPath + " , newPath  = " + newPath);
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return;
        }
        new Thread(() -> {
            copyFile(oldPath, newPath, isReplace);
        }).start();
    }

    /**
     * copy内置SD卡文件
     *
     * @param sdPath 内置SD卡根路径
     */
    private void copyStorageCardFile(String sdPath) {
        // Despite its name this copies no files: it switches the storage type to the card when the
        // card holds a program folder, or offers the change through a dialog.
        if (TextUtils.isEmpty(sdPath)) {
            return;
        }
        ToastUtil.getInstance().showLongToast(getString(R.string.toast_insert_memory_card));
        String srcFilePath = sdPath + PROGRAM_PATH;
        File srcFile = new File(srcFilePath);
        String otherFilePath = sdPath + PROGRAM_PATH2;
        File otherFile = new File(otherFilePath);
        // An empty saved program name leaves nameFile null so only the two fixed folder names are
        // checked.
        String programName = SPrefUtil.getString("program_name","");
        File nameFile = null; //存储卡指定节目文件夹名
        if (!TextUtils.isEmpty(programName)) {
            String nameFilePath = sdPath + File.separator + programName;
            nameFile = new File(nameFilePath);
        }
        try {
            // Pauses the executor thread for a second before checking the folders.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Precedence is named program folder, then /单机播放, then /SProgram; e.g. with an empty name
        // and /单机播放 present, /单机播放 is used.
        if (otherFile.exists()) { //备用节目目录
            srcFile = otherFile;
        }
        if (nameFile != null && nameFile.exists()) {
            srcFile = nameFile;
        }
        Log.d(TAG, "copy SD卡文件= " + srcFile.getAbsolutePath());

        if ("gpx".equals("nolauncher")) {
            File file = new File(sdPath + "/.gpx");//判断是否带密钥文件
            if (!file.exists()) {
                LogUtils.d("没有密钥文件");
                return;
            }
        }

        if (srcFile.exists()) { //存储卡文件存在
            LogUtils.d("copy文件 存储卡文件存在  path = " + srcFile.getAbsolutePath());
            // Type 1 makes copyUsbDiskFile target the card saved under storage_card_path.
            SPrefUtil.putInt("storage_path_type", 1);
            // The path change is broadcast only when this app's package is the top task.
            if (isAdvTop(getApplicationContext())) {
                EventBus.getDefault().post("change_program_path");
            }
            ToastUtil.getInstance().showLongToast(R.string.toast_change_path_success);
        } else { //存储卡中不存在节目文件，弹出更改存储路径对话框
            // Dialogs must be shown on the main thread, so the card root is handed to the handler.
            if (mHandler != null) {
                Message message = new Message();
                message.obj = sdPath;
                message.what = MSG_SHOW_CHANGE_PATH_DIALOG;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * copy U盘中文件到本地
     *
     * @param udiskPath U盘根目录
     */
    private void copyUsbDiskFile(String udiskPath) {
        // Copies the chosen program folder from a USB root into either local external storage or
        // the saved memory card.
        if (TextUtils.isEmpty(udiskPath)) {
            return;
        }
        // Type 1 is honoured only if a saved card path exists on disk; otherwise copying falls
        // back to local external storage.
        int storagePathType = SPrefUtil.getInt("storage_path_type", 0); //0:本地存储 1：外置存储卡
        String storageCardPath = SPrefUtil.getString("storage_card_path", "");//存储卡路径
        File storageCardFile = null;
        if (TextUtils.isEmpty(storageCardPath) || !new File(storageCardPath).exists()) {
            storagePathType = 0;
        } else {
            storageCardFile = new File(storageCardPath);//外置存储卡
        }
        boolean isSDType = (storagePathType == 1);
        //U盘文件
        String srcFilePath = udiskPath + PROGRAM_PATH;
        File srcFile = new File(srcFilePath);
        String otherFilePath = udiskPath + PROGRAM_PATH2;
        File otherFile = new File(otherFilePath);
        String programName = SPrefUtil.getString("program_name","");
        File nameFile = null; //U盘指定节目文件夹名
        if (!TextUtils.isEmpty(programName)) {
            String nameFilePath = udiskPath + File.separator + programName;
            nameFile = new File(nameFilePath);
        }
        // Same source precedence as copyStorageCardFile: named folder over /单机播放 over /SProgram.
        if (otherFile.exists()) { //备用节目目录
            srcFile = otherFile;
        }
        if (nameFile != null && nameFile.exists()) {
            srcFile = nameFile;
        }

        //拷贝大小
        long fileSize = getFolderSize(srcFile);
        //判断空间是否足够
        long freeSpace;
        if (isSDType) {
            freeSpace = storageCardFile.getUsableSpace();
        } else {
            freeSpace = Environment.getExternalStorageDirectory().getUsableSpace();
        }
        // The whole source size is compared with free space on the target volume, even though a
        // copy that keeps existing files may need less.
        if (fileSize > freeSpace) {
            ToastUtil.getInstance().showLongToast(getString(R.string.toast_not_enough_internal_free_space));
            return;
        }

        //设备文件
        String desFilePath = (isSDType ? storageCardPath : Environment.getExternalStorageDirectory().getAbsolutePath()) + PROGRAM_PATH;
        // E.g. root /mnt/usb with only /SProgram present and type 0 copies /mnt/usb/SProgram to
        // the external storage root plus /SProgram.
        Log.d(TAG, "copy U盘文件= " + srcFile.getAbsolutePath() + "设备文件=" + desFilePath);
        try {
            // Pauses the executor thread for a second before copying.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if ("gpx".equals("nolauncher")) {
            File file = new File(udiskPath + "/.gpx");//判断是否带密钥文件
            if (!file.exists()) {
                LogUtils.d("没有密钥文件");
                return;
            }
        }
        // Nothing happens when the chosen source folder does not exist; isReplace false means the
        // target is emptied first.
        if (srcFile.exists() && !TextUtils.equals(udiskPath, desFilePath)) {
            //拷贝源文件到本地
            copyFile(srcFile.getAbsolutePath(), desFilePath, false);
        }
    }

    //递归计算目录大小
    private long getFolderSize(java.io.File file) {
        // Adds up file lengths recursively and counts directories only through their contents.
        long size = 0;
        try {
            java.io.File[] fileList = file.listFiles();
            // listFiles returns null for a non-directory or an unreadable path, so such a path
            // counts as 0 bytes.
            if (fileList == null) {
                return size;
            }
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            // On an exception the bytes summed so far are returned, so the result can undercount.
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 是否是广告机顶层Activity
     *
     * @param context 上下文
     * @return true 广告机顶层
     */
    private boolean isAdvTop(Context context) {
        // Any failure, including an empty task list, is caught and reported as false.
        boolean isAdvTop = false;
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (null == am) {
                return false;
            }
            // Only the package of the single top running task is compared with this app's package.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            String name = list.get(0).topActivity.getPackageName();
            if ("com.jaldeza.xbh.xbhlauncher.presentation".equals(name)) {
                isAdvTop = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAdvTop;
    }

    /**
     * 显示更改存储路径弹窗
     */
    private void showChangeStoragePathDialog(String sourcePath) {
        // The dialog's text comes from resources; the sourcePath argument is not read.
        LogUtils.d("更改存储路径弹窗  mDialogUtils = " + mDialogUtils);
        showDialog(getResources().getString(R.string.txt_change_storage_path_title),
                getResources().getString(R.string.txt_change_storage_path_msg),
                getString(R.string.modify), getString(R.string.no),
                (View v) -> {
                    // Confirm saves the card as the storage type and tells subscribers to switch
                    // paths.
                    mDialogUtils.dismiss();
                    SPrefUtil.putInt("storage_path_type", 1); //外置存储卡
                    EventBus.getDefault().post("change_program_path");
                    ToastUtil.getInstance().showLongToast(R.string.toast_change_success);
                },
                (View v) -> {
                    // Declining leaves the stored type as it was and only asks the UI to refresh.
                    mDialogUtils.dismiss();
                    EventBus.getDefault().post("change_program_path_ui");
                }, false);
        // Set after showDialog so the storage dismiss sentinel can close this prompt.
        mType = DIALOG_TYPE_STORAGE;
    }

    /**
     * 转移本地节目到存储卡弹窗
     */
    private void showChangeProgramPathDialog(String sourcePath) {
        // Offers to copy the local program folder to the card at sourcePath.
        LogUtils.d("转移本地节目到存储卡弹窗  mDialogUtils = " + mDialogUtils);
        showDialog(getResources().getString(R.string.txt_local_has_program_title),
                getResources().getString(R.string.txt_local_has_program_msg),
                getString(R.string.jump), getString(R.string.no),
                (View v) -> {
                    mDialogUtils.dismiss();
                    // Dismisses first; changeProgramPath then does its work on its own thread.
                    changeProgramPath(sourcePath);
                },
                (View v) -> mDialogUtils.dismiss(), false);
        mType = DIALOG_TYPE_STORAGE;
    }

    /**
     * 显示对话框
     *
     * @param title            标题
     * @param message          消息
     * @param confirmText      确认按钮文字
     * @param cancelText       取消按钮文字
     * @param onClickListener  确认按钮事件监听
     * @param onCancelListener 取消按钮事件监听
     * @param isShowClose      是否显示关闭按钮
     */
    private void showDialog(String title, String message, String confirmText, String cancelText, View.OnClickListener onClickListener, View.OnClickListener onCancelListener, boolean isShowClose) {
        // Reusing the dialog means a second prompt dismisses the first before the views are
        // rewritten with the new text and listeners.
        if (mDialogUtils == null) {
            mDialogUtils = new DialogUtil(this, R.layout.view_senior_setting_dialog);
            mDialogUtils.setWindowType();
        } else {
            mDialogUtils.dismiss();
        }
        mDialogUtils.setDialogWidthHeight(getResources().getDimensionPixelSize(R.dimen.x690),
                getResources().getDimensionPixelSize(R.dimen.y365));

        TextView tvTitle = mDialogUtils.getView(R.id.tv_dialog_title);
        tvTitle.setText(title);
        TextView tvMessage = mDialogUtils.getView(R.id.tv_dialog_message);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setTextColor(Color.parseColor("#666666"));
        tvMessage.setText(message);
        TextView btnConfirm = mDialogUtils.getView(R.id.tv_confirm);
        btnConfirm.setText(confirmText);
        // The click listeners are on the ll_confirm and ll_cancel containers, while tv_confirm and
        // tv_cancel only carry text.
        mDialogUtils.getView(R.id.ll_confirm).setOnClickListener(onClickListener);

        ImageView ivClose = mDialogUtils.getView(R.id.iv_close);
        // With the close icon shown, both buttons move focus up to it and the confirm button gets
        // narrower padding to leave room.
        if (isShowClose) {
            ivClose.setVisibility(View.VISIBLE);
            mDialogUtils.getView(R.id.ll_confirm).setNextFocusUpId(R.id.iv_close);
            mDialogUtils.getView(R.id.ll_cancel).setNextFocusUpId(R.id.iv_close);
            btnConfirm.setPadding((int) getResources().getDimension(R.dimen.x10), (int) getResources().getDimension(R.dimen.x5), (int) getResources().getDimension(R.dimen.x10), (int) getResources().getDimension(R.dimen.x5));
        } else {
            ivClose.setVisibility(View.GONE);
            btnConfirm.setPadding((int) getResources().getDimension(R.dimen.x30), (int) getResources().getDimension(R.dimen.x5), (int) getResources().getDimension(R.dimen.x30), (int) getResources().getDimension(R.dimen.x5));
        }

        TextView btnCancel = mDialogUtils.getView(R.id.tv_cancel);
        btnCancel.setText(cancelText);
        mDialogUtils.getView(R.id.ll_cancel).setOnClickListener(onCancelListener);
        (mDialogUtils.getView(R.id.input_ed_password)).setVisibility(View.GONE);
        (mDialogUtils.getView(R.id.tv_input_hint)).setVisibility(View.GONE);
        //初始默认焦点
        mDialogUtils.getView(R.id.ll_confirm).requestFocus();
        // Confirm gets focus before showing, so a remote's OK key triggers the confirm action by
        // default.
        mDialogUtils.show();

    }

    /**
     * 显示拷贝进度弹窗
     */
    private void showProgressPaste() {
        // Needs a live Activity to start LoadingActivity from; with none recorded, no progress
        // screen appears.
        Activity topActivity = ActivityUtils.getLastActivity();
        if (topActivity != null) {
            Intent intent = new Intent(ActivityUtils.getLastActivity(), LoadingActivity.class);
            intent.putExtra("loadingType", 4);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 显示替换节目弹窗
     */
    private void showReplaceProgramDialog(String path, String localPath) {
        // The confirm text is formatted with the full 15 seconds at first; each countdown tick
        // rewrites it with the remaining seconds.
        showDialog(getResources().getString(R.string.dialog_replace_program_title),
                getResources().getString(R.string.dialog_replace_program_msg),
                getResources().getString(R.string.dialog_replace_all, COUNT_DOWN_TIME),
                getResources().getString(R.string.dialog_add_to),
                (View v) -> {
                    // Stopping the countdown before copying keeps the auto-confirm from starting a
                    // second copy.
                    mDialogUtils.dismiss();
                    mHandler.removeMessages(MSG_COUNT_DOWN);
                    //替换全部
                    copyFileNewThread(path, localPath, false);
                },
                (View v) -> {
                    // Append keeps existing local files (isReplace true) and still cancels the
                    // countdown.
                    mDialogUtils.dismiss();
                    mHandler.removeMessages(MSG_COUNT_DOWN);
                    //保留原文件追加拷贝
                    copyFileNewThread(path, localPath, true);
                }, true);
        //设置点击叉号
        final ImageView ivClose = mDialogUtils.getView(R.id.iv_close);
        // The close icon only dismisses and stops the countdown; no copy starts.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogUtils.dismiss();
                mHandler.removeMessages(MSG_COUNT_DOWN);
            }
        });

        // Marks the dialog as the USB kind so only the USB dismiss sentinel closes it.
        mType = DIALOG_TYPE_USB;
        //开启倒计时
        if (mHandler != null) {
            // The path pair rides in the message bundle so the countdown can copy without other
            // stored state.
            mCountDownTime = COUNT_DOWN_TIME;
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            bundle.putString("localPath", localPath);
            message.setData(bundle);
            message.what = MSG_COUNT_DOWN;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * On API 26 and above this makes the service foreground with an empty notification on a
     * no-importance channel; below 26 it does nothing.
     */
    private void startNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "2";
            String CHANNEL_NAME = "name";

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
            // Creating a channel with an existing ID is harmless, so running this on each onCreate
            // is fine.
            manager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(this, CHANNEL_ID).build();
            // Must run soon after startForegroundService is used; onCreate calls it on every
            // start, so that requirement is met on either start path.
            startForeground(2, notification);

        }

    }
}
