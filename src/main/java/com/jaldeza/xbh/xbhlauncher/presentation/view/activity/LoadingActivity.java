/*
 * Splash and busy screen that, according to its launch extra, shows a timed launcher splash,
 * resets settings, wipes the program folder, or shows USB copy progress, then moves on to playback
 * or preview. Long work runs off the main thread or after a delay, and its outcome is posted as a
 * message code to mHandler, which dismisses the dialog, starts the next activity and finishes this
 * one. Both the loading dialog and the progress dialog are kept in fields so that later handler
 * messages and EventBus events act on the one currently shown. EventBus delivers USB copy events
 * and a sticky completion event while the screen is registered.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaldeza.base.utils.EnumSourceIndex;
import com.jaldeza.platform.SystemApi350;
import com.jaldeza.xbh.xbhlauncher.presentation.AndroidApplication;
import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.CopySucess;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.UsbCopyEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.ShellUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.StatusBarController;
import com.jaldeza.xbh.xbhlauncher.presentation.model.OtherSettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.SettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.service.UsbCopyIntentService;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.ActivityUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.dialog.CustomProgressDialog;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingActivity extends BaseActivity {

    /**
     * Codes 0 to 5 serve both as values of the LADING_TYPE launch extra and as mHandler message
     * codes, so each step's message matches the mode that started it.
     */
    public final static int START_LAUCHER = 0;
    public final static int LOADING_REDUCTION = 1;
    public final static int LOADING_FROMAT = 2;
    public final static int LAUCHER_ERROR = 3;
    public final static int USB_COPY = 4;
    public final static int USB_PULL_OUT = 5;
    /**
     * Read here as an int mode, but put as a boolean true into the LocalPlayActivity2 intents
     * built below.
     */
    public final static String LADING_TYPE = "loadingType";
    /**
     * Non-null only after showDialog, which is why the reset and format messages check it before
     * navigating.
     */
    DialogUtil dialogUtil;
    LinearLayout ll_loading;
    /**
     * Replaced on every showUsbCopy, and the previous dialog is dismissed first, so at most one
     * progress dialog is shown at a time.
     */
    private CustomProgressDialog mCustomProgressDialog = null;
    private long createTime = 0;

    /**
     * Created as an activity field, so it is bound to the main thread, letting background and
     * POSTING-thread callbacks reach the UI through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_LAUCHER:
                    //启动预览页面
                    int position = SPrefUtil.getInt("template_position", 0);
                    Intent intent = LocalPlayActivity2.getCallingIntent(LoadingActivity.this);
                    intent.putExtra("position", position);
                    intent.putExtra(LADING_TYPE, true);
                    startActivity(intent);
                    finish();
                    break;
                case LOADING_REDUCTION:
                    if (null != dialogUtil) {
                        dialogUtil.dismiss();
                        navigator.navigateLocalPreview(LoadingActivity.this);
                        finish();
                    }
                    break;
                case LOADING_FROMAT:
                    if (null != dialogUtil) {
                        dialogUtil.dismiss();
                        navigator.navigateLocalPreview(LoadingActivity.this);
                        finish();
                    }
                    break;
                case USB_COPY:
                    // A completed copy forces the bar to 100 before dismissing, so a final event
                    // that skipped the last progress step still shows full.
                    if (null != mCustomProgressDialog) {
                        mCustomProgressDialog.setProgress(100);
                        mCustomProgressDialog.dismiss();
                        int localPosition = SPrefUtil.getInt("template_position", 0);
                        Intent localIntent = LocalPlayActivity2.getCallingIntent(LoadingActivity.this);
                        localIntent.putExtra("position", localPosition);
                        localIntent.putExtra(LADING_TYPE, true);
                        startActivity(localIntent);
                        finish();
                    }
                    break;
                case USB_PULL_OUT:
                    if (null != mCustomProgressDialog) {
                        mCustomProgressDialog.dismiss();
                        int localPosition = SPrefUtil.getInt("template_position", 0);
                        Intent localIntent = LocalPlayActivity2.getCallingIntent(LoadingActivity.this);
                        localIntent.putExtra("position", localPosition);
                        localIntent.putExtra(LADING_TYPE, true);
                        startActivity(localIntent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process checks the saved channel; when it is 1 the device
        // switches to HDMI1 and closes before any layout is set or EventBus is registered.
        if (AndroidApplication.isFirst) {
            AndroidApplication.isFirst = false;
            int memoryChannel = SPrefUtil.getInt("memory_channel", 0);
            if (memoryChannel == 1) {
                SystemApi350.getSystemApi().changeToSource(EnumSourceIndex.SOURCE_HDMI1);
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_loading);
        EventBus.getDefault().register(this);
        ll_loading = findViewById(R.id.ll_loading);
        // A missing extra defaults to 0, so an intent without a mode shows the splash; values
        // outside 0 to 4 only show the layout.
        switch (getIntent().getIntExtra(LADING_TYPE, 0)) {
            case START_LAUCHER:
                //启动预览页
                showLaucher();
                break;
            case LOADING_REDUCTION:
                //恢复默认
                showDialog(getString(R.string.txt_reduction_ing));
                reductionSetting();
                break;
            case LOADING_FROMAT:
                //清理SD
                showDialog(getString(R.string.txt_format_ing));
                fromatSetting();
                break;
            case LAUCHER_ERROR:
                //异常
                showErrorLaucher();
                break;
            case USB_COPY:
                //开启USB，复制文件
                showUsbCopy(getString(R.string.operation_pasting));
                break;
        }
        //关闭所有播放和预览界面
        clearLoadingActivity();

        //记录原始状态栏的显示状态
        StatusBarController sbc = new StatusBarController(LoadingActivity.this);
        // This runs on every creation that gets past the HDMI exit, so the stored value is the bar
        // switch at the time this screen opened.
        SPrefUtil.putBoolean("persist_xbh_statusbar", sbc.getBarSwitchStatus());
    }

    /**
     * Walks the shared activity stack and finishes any playback or preview screens left behind,
     * then empties that stack object.
     */
    private void clearLoadingActivity() {
        Stack<Activity> activities = ActivityUtils.getActivityUtilsStack();
        for (Activity activity : activities) {
            if (activity instanceof LocalPlayActivity2 || activity instanceof PreviewActivity) {
                activity.finish();
                ActivityUtils.removeActivity(activity);
            }
        }
        activities.clear();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needed because the early HDMI exit in onCreate finishes without registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the user cannot leave during a reset, format or copy.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 重置设置模型并恢复其他设置的默认值
     */
    private void reductionSetting() {
        // Replaces the shared model with a default instance and stores its JSON under
        // "setting_model", so the in-memory and saved settings agree.
        TempletePreview.settingModel = new SettingModel();
        String content = new Gson().toJson(TempletePreview.settingModel);
        SPrefUtil.putString("setting_model", content);
        //恢复原厂设置
        OtherSettingModel.restore();
        // The 1500 ms delay keeps the reset dialog visible before LOADING_REDUCTION dismisses it
        // and opens local preview.
        mHandler.sendEmptyMessageDelayed(LOADING_REDUCTION, 1500);
    }

    private void fromatSetting() {
        // The delete runs on an io thread and the outcome is observed on the main thread; the
        // emitter only calls onNext or onError, never onComplete.
        Observable.create(new ObservableOnSubscribe<DialogUtil>() {
            @Override
            public void subscribe(ObservableEmitter<DialogUtil> e) throws Exception {
                try {
                    //清理文件
                    File delFile = null;
                    // 0 deletes the SProgram that BaseActivity reads from external storage. 1
                    // deletes "<card path>/SProgram" only when a card path is stored. Any other value deletes nothing but still navigates.
                    int pathType = SPrefUtil.getInt("storage_path_type", 0);
                    switch (pathType) {
                        case 0:
                            delFile = new File(Environment.getExternalStorageDirectory(), "SProgram");
                            delect(delFile);
                            break;
                        case 1:
                            String cardPath = SPrefUtil.getString("storage_card_path", "");
                            if (!TextUtils.isEmpty(cardPath)) {
                                String currentpath = cardPath + "/SProgram";
                                delFile = new File(currentpath);
                                delect(delFile);
                            }
                            break;
                    }
                    e.onNext(dialogUtil);
                } catch (Exception exception) {
                    e.onError(exception);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DialogUtil>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DialogUtil dialogUtil) {
                        // Routes the single emission into onComplete, because the source itself
                        // never completes.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete still leaves the format screen, as a finished one does.
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(LOADING_FROMAT);
                    }

                    @Override
                    public void onComplete() {
                        mHandler.sendEmptyMessage(LOADING_FROMAT);
                    }
                });
    }

    /**
     * Depth-first delete: children go before their directory, since a directory that still has
     * entries cannot be removed; listFiles may return null, which the loop guard skips.
     */
    private void delect(File delFile) {

        if (delFile.isDirectory()) {

            File[] files = delFile.listFiles();

            for (int i = 0; files != null && i < files.length; i++) {

                delect(files[i]);

            }
            delFile.delete();

        } else if (delFile.exists()) {

            delFile.delete();

        }
    }

    /**
     * Builds a new loading dialog with the given text and keeps it in dialogUtil for the later
     * dismiss.
     */
    public void showDialog(String text) {
        dialogUtil = new DialogUtil(this, R.layout.view_loading_dialog);
        TextView tv_dia_message = dialogUtil.getView(R.id.tv_dia_message);
        tv_dia_message.setText(text);
        dialogUtil.show();
        dialogUtil.setDialogWidthHeight(-1, -1);
    }

    public void showErrorLaucher() {

        // The error view is inflated over a solid background and then, like the normal splash,
        // opens playback after 3000 ms.
        ll_loading.setBackgroundResource(R.color.color_bg);
        ViewStub viewStub = findViewById(R.id.vs_launcher_error);
        viewStub.inflate();

        mHandler.sendEmptyMessageDelayed(START_LAUCHER, 3 * 1000);
    }

    public void showLaucher() {
        ViewStub viewStub = findViewById(R.id.vs_launcher);
        viewStub.inflate();
        mHandler.sendEmptyMessageDelayed(START_LAUCHER, 3 * 1000);
    }

    /**
     * USB相关处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void usbCopyFile(UsbCopyEvent event) {
        // DISS_DIALOG and UP_PULL_OUT both go the pull-out way. SHOW_DIALOG builds a new progress
        // dialog in place of the current one.
        switch (event.getType()) {
            case UsbCopyEvent.SHOW_DIALOG:
                //更新对话框
                showUsbCopy(getString(R.string.operation_pasting));
                break;
            case UsbCopyEvent.PROGRESS_SETTING:
                //进度更新
                if (null != mCustomProgressDialog) {
                    mCustomProgressDialog.setProgress(event.getProgress());
                }
                break;
            case UsbCopyEvent.DISS_DIALOG:
                mHandler.sendEmptyMessage(USB_PULL_OUT);
                break;
            // Unplugging ends the copy: the dialog is dismissed without forcing 100 and playback
            // starts.
            case UsbCopyEvent.UP_PULL_OUT:
                //拔除USB
                mHandler.sendEmptyMessage(USB_PULL_OUT);
                break;
            case UsbCopyEvent.UP_COPY_SUCESS:
                //USB复制完成
                mHandler.sendEmptyMessage(USB_COPY);
                break;
        }
    }

    /**
     * Sticky, so a completion posted before this screen registered is still delivered once it
     * registers; removing it stops the same event reaching the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void usbCopySucess(CopySucess sucess) {
        EventBus.getDefault().removeStickyEvent(sucess);
        // Flushes the copied files to disk in the background before playback is started through
        // mHandler, which also moves the UI work off the posting thread.
        syncResouceToDisk();
        if (null != sucess) {
            //扫描完成，刷新界面
            mHandler.sendEmptyMessage(USB_COPY);
        }
    }

    private void showUsbCopy(String msg) {
        if (null != mCustomProgressDialog) {
            mCustomProgressDialog.dismiss();
        }
        //弹出对话框
        mCustomProgressDialog = new CustomProgressDialog(LoadingActivity.this,
                msg,
                null,
                "Horizontal");
        // Not cancelable by touch or back; the only way out is the cancel button set below.
        mCustomProgressDialog.setCancelable(false);
        mCustomProgressDialog.setButtonVG(false);
        //添加取消点击功能
        mCustomProgressDialog.setCancleButton(true);
        mCustomProgressDialog.setCancleButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Raises the service's static cancel flag, then goes to PreviewActivity rather
                // than local playback.
                UsbCopyIntentService.isCancel = true;
                mCustomProgressDialog.dismiss();
                Intent intent = PreviewActivity.getCallingIntent(LoadingActivity.this);
                startActivity(intent);
                finish();

            }
        });
        // Progress starts at 0 out of 100, matching the percentage values passed in
        // PROGRESS_SETTING events.
        mCustomProgressDialog.setProgress(0);
        mCustomProgressDialog.setMax(100);
        mCustomProgressDialog.show();
        createTime = System.currentTimeMillis();
    }


    private void syncResouceToDisk() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the shell "sync" on its own thread so the flush never blocks the caller,
                // and logs the command result.
                LogUtils.d("LoadingActivity", "sync" + ShellUtils.execCommand("sync").toString());
            }
        }).start();
    }

}
