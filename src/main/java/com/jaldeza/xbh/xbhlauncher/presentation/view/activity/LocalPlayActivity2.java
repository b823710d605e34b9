/*
 * Plays one template full screen. onCreate reads the template position and the splash flag from
 * the intent, loads the saved settings model, and subscribes to the event bus and the clock
 * broadcasts. Each loadProgramSuccess call tears down any previous previewer and starts a new one,
 * and onPause tears it down again. Remote keys page through programs, pause or resume the program
 * and the music together, and leave through an optional password check. The registrations made in
 * onCreate are undone in onDestroy.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.SettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.BaseTempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.ScreenUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.receiver.TickBroadcastReceiver;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.FastClickUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.view.dialog.InputPasswordDialog;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全屏播放页面：按模板（position）全屏播放节目，背景音乐由BindMusicServiceActivity绑定
 */
public class LocalPlayActivity2 extends BindMusicServiceActivity implements TickBroadcastReceiver.CallBack {

    private FrameLayout mPlayRoot;

    // 播放器
    private TempletePreview previewer;

    private Disposable mDisposable;

    // 模板位置
    private int mPosition;

    // 由启动页打开时为true：后面没有设置页，退出时要打开设置页
    private boolean mFromLoading;

    private TickBroadcastReceiver tickBroadcastReceiver;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LocalPlayActivity2.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why the title bar and
        // fullscreen flags are set first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_local_play);
        mPlayRoot = findViewById(R.id.local_play_root);
        // Falls back to template 0 when the caller gives no position.
        mPosition = getIntent().getIntExtra("position", 0);
        mFromLoading = getIntent().getBooleanExtra(LoadingActivity.LADING_TYPE, false);
        // Same as the settings screen: the saved model, if any, replaces the static one.
        String jsonStr = SPrefUtil.getString("setting_model", "");
        // An empty stored string means nothing was saved, so the static model is left as it is.
        if (!jsonStr.equals("")) {
            TempletePreview.settingModel = new Gson().fromJson(jsonStr, SettingModel.class);
        }
        // Registered here and unregistered in onDestroy, so the pair spans the whole lifetime,
        // including a recreate().
        EventBus.getDefault().register(this);
        tickBroadcastReceiver = new TickBroadcastReceiver(this, this);      //注册系统时间广播
        tickBroadcastReceiver.tickRegisterReceiver();
    }

    /**
     * BaseActivity lists the program folder on every resume, then calls this: the template is
     * (re)built and played with the new listing.
     */
    @Override
    public void loadProgramSuccess() {
        // Disposes any pending load and removes the old view first, so two previewers never play
        // into the same root.
        releasePreview();
        previewer = new TempletePreview();
        // The callback uses this local copy rather than the field, which releasePreview may clear
        // or replace before the load completes.
        final TempletePreview current = previewer;
        // The template covers the whole screen from its top-left corner; the returned Disposable
        // is kept so releasePreview can dispose a load still in progress.
        mDisposable = previewer.playWithTemplete(mPosition, this, 0, 0, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight(), () -> {
            mPlayRoot.addView(current.getCurrentView());
            current.startPlay();
            // Each new previewer starts without a transition, so the saved one is applied.
            int animType = SPrefUtil.getInt("setting_image_animition_type", 0);
            if (animType != 0) {
                current.openAnimition(animType);
            }
        });
    }

    private void releasePreview() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // stopPlay runs before the view leaves the root, and the field is cleared so the key
        // handlers and refreshTime ignore input until the next load.
        if (previewer != null) {
            previewer.stopPlay();
            // Removing the template view also releases its video surface.
            mPlayRoot.removeView(previewer.getCurrentView());
            previewer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen is hidden; the next resume's loadProgramSuccess
        // builds a new previewer.
        releasePreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tickBroadcastReceiver != null) {                //注销系统广播
            tickBroadcastReceiver.tickUnregisterReceiver();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every case below returns true and consumes the key; any other key goes to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                leave();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_PAGE_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                // With no previewer yet, or when isFastClick reports true, the press is consumed
                // without switching programs.
                if (previewer != null && !FastClickUtil.isFastClick()) {
                    previewer.nextProgram();
                    pauseMusicPlay(false); // the switch resumes the program, and the music with it
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_PAGE_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                if (previewer != null && !FastClickUtil.isFastClick()) {
                    previewer.previousProgram();
                    pauseMusicPlay(false); // the switch resumes the program, and the music with it
                }
                return true;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (previewer != null && !FastClickUtil.isFastClick()) {
                    // 暂停/继续：节目和背景音乐一起
                    boolean pause = !SPrefUtil.getBoolean(BaseTempletePreview.PROGRAM_PAUSE, false);
                    previewer.pausePlay(pause);
                    pauseMusicPlay(pause);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出播放：设置了播放锁密码时，先验证密码
     */
    private void leave() {
        // With no lock password stored, whether unset or read back as the empty default, the user
        // can leave at once.
        if (TextUtils.isEmpty(SPrefUtil.getString("password_lock", ""))) {
            exit();
            return;
        }
        // The dialog reports whether the password matched; a false result leaves the player
        // running.
        new InputPasswordDialog(this, isTrue -> {
            if (isTrue) {
                exit();
            }
        }, R.style.MyDialogStyle).show();
    }

    private void exit() {
        // Opened from the splash, nothing lies behind: the settings screen is opened instead.
        if (mFromLoading) {
            Intent intent = PreviewActivity.getCallingIntent(this);
            // The position goes along so the settings screen opens on the same template.
            intent.putExtra("position", mPosition);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void refreshTime() {
        if (previewer != null) {
            // The pattern is read from the string resource on each call; with no previewer the
            // tick is dropped.
            SimpleDateFormat format = new SimpleDateFormat(getString(R.string.system_time_type));
            previewer.setTimeText(format.format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Runs on the main thread because recreate() must be called there; any other String posted on
     * the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeProgramPath(String event) {
        // The program folder moved (storage card): the screen restarts, so music and program are
        // read from the new one.
        if ("change_program_path".equals(event)) {
            recreate();
        }
    }
}
