/*
 * Runs a preview screen that plays one program in a preview area, with five settings tabs below
 * it. onCreate restores the saved SettingModel, binds the views and registers with EventBus.
 * onStart posts the start of a background TurnRunnable, which checks mIndex every 500 ms; when it
 * changes, the runnable saves the settings and rebuilds a TempletePreview on the UI thread. onStop
 * interrupts that runnable and stops playback. Fragment callbacks and EventBus string events
 * either change mIndex or force a rebuild by setting the runnable's index to -1. The OtherView
 * setters pass marquee, time and music settings to the current previewer whenever one exists.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaldeza.xbh.xbhlauncher.presentation.BuildConfig;
import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.ImageAnimitionEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.ImageChangeEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.RefreshPreviewEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.TimeResetEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.model.OtherSettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.SettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.BaseTempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.receiver.TickBroadcastReceiver;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.view.OtherView;
import com.jaldeza.xbh.xbhlauncher.presentation.view.adapter.PreviewSettingAdapter;
import com.jaldeza.xbh.xbhlauncher.presentation.view.fragment.AppFragment;
import com.jaldeza.xbh.xbhlauncher.presentation.view.fragment.ImageAndVideoFragment;
import com.jaldeza.xbh.xbhlauncher.presentation.view.fragment.OtherFragment;
import com.jaldeza.xbh.xbhlauncher.presentation.view.fragment.PreviewTemplateFragment;
import com.jaldeza.xbh.xbhlauncher.presentation.view.fragment.SeniorFragment;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.PreviewTabLayout;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预览页面，包含节目预览区域和设置标签页
 */
public abstract class BasePreviewActivity extends BindMusicServiceActivity implements OtherView, TickBroadcastReceiver.CallBack, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "BasePreviewActivity";

    //帮助弹窗是否正在显示
    public static boolean helpIsshowing;

    /**
     * Static, so every instance shares it. It is set to true each time onConfigurationChanged sees
     * a non-empty default language, and nothing in this class sets it back to false.
     */
    public static boolean languageHasChanged = false;

    protected PreviewSettingAdapter adapter;

    protected AppFragment appFragment;

    @Bind(R.id.cl_top_title_view)
    RelativeLayout clTopTitleView;

    @Bind(R.id.cl_parent)
    ConstraintLayout mClParent;

    protected PreviewTemplateFragment fragment;

    TextView iKnow;

    protected ImageAndVideoFragment imageAndVideoFragment;

    @Bind(R.id.ll_pre_tip)
    LinearLayout llPreTip;

    @Bind(R.id.preview_title)
    TextView preViewTitlelTv;

    @Bind(R.id.textView2)
    TextView preWindowTipTv;

    private FrameLayout previewFocus;

    private LinearLayout previewZone;

    protected Bitmap qrCodeBit;

    TextView scancode;

    protected SeniorFragment seniorFragment;

    private PreviewTabLayout tabLayout;

    /**
     * 系统时间广播，用来刷新时间
     */
    private TickBroadcastReceiver tickBroadcastReceiver;

    TextView title;

    @Bind(R.id.tv_pre_tip)
    TextView tvPreTip;

    @Bind(R.id.tv_time)
    TextView tvTime;

    @Bind(R.id.tv_using_help)
    TextView tvUsingHelp;

    protected OtherFragment otherFragment;

    PopupWindow popupWindow;

    protected ViewPager viewPager;

    /**
     * Subscription returned by playWithTemplete for the current previewer. The poller disposes it
     * before it replaces the previewer.
     */
    volatile public Disposable mDisposable;
    // 播放器
    public volatile TempletePreview previewer = null;

    /**
     * Number of the program to show. The UI thread writes it (from the "position" extra, from
     * resetProgram and from play), and the poller thread reads it every 500 ms.
     */
    private volatile int mIndex = 0;

    private Context mContext;
    /**
     * Time of the last accepted click on previewFocus, used to ignore a second click within 1000
     * ms.
     */
    private long previewZoneTime = 0;

    /**
     * Returns an explicit intent for PreviewActivity; the caller starts it.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PreviewActivity.class);
    }

    /**
     * Reapplies the stored image animation once a rebuilt previewer has started. Type 0 means no
     * animation, so nothing is opened in that case or while no previewer exists.
     */
    private void initPreviewAnimition() {
        int animType = SPrefUtil.getInt("setting_image_animition_type", 0);
        if (previewer != null && animType != 0) {//当切换节目时，重新播放动画之前的动画
            previewer.openAnimition(animType);
        }
    }

    /**
     * The pager, tabs and both preview containers must be looked up before initViewpager runs.
     * setupWithViewPager then creates one tab for each adapter page.
     */
    private void initSettingsPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_preview_setting);
        tabLayout = (PreviewTabLayout) findViewById(R.id.tablayout_sort);
        previewZone = (LinearLayout) findViewById(R.id.ll_preview_show);
        previewFocus = (FrameLayout) findViewById(R.id.ll_preview_focus);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        initViewpager();
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows the tip bar in two cases. If local resources are missing, the tip keeps its current
     * text. If resources exist but text is missing, the tip text is replaced with txt_no_msg.
     * Otherwise the bar is set INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void initTips() {
        LogUtils.d("LocalFileUtils.isHaveRes() = " + LocalFileUtils.isHaveRes());
        if (!LocalFileUtils.isHaveRes()) {
            llPreTip.setVisibility(View.VISIBLE);
        } else if (!LocalFileUtils.isHaveTxt()) {
            llPreTip.setVisibility(View.VISIBLE);
            tvPreTip.setText(getResources().getText(R.string.txt_no_msg));

        } else {
            llPreTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs from onCreate and again on every language change. Each run resets the texts from string
     * resources and rebuilds the pager, the tab titles and the tick receiver.
     */
    private void initView() {
        preWindowTipTv.setText(R.string.txt_preview_tip);
        tvUsingHelp.setText(R.string.txt_using_help);
        preViewTitlelTv.setText(R.string.txt_single_player);
        initSettingsPager();
        Log.d(TAG, "initView: tickBroadcastReceiver tickRegisterReceiver");
        // Unregistering the previous receiver first keeps a second call from leaving two receivers
        // registered.
        if (tickBroadcastReceiver != null) {
            tickBroadcastReceiver.tickUnregisterReceiver();
        }
        tickBroadcastReceiver = new TickBroadcastReceiver(this, this);      //注册系统广播
        tickBroadcastReceiver.tickRegisterReceiver();
        // Tapping the preview stops the small preview and opens LocalPlayActivity2 at the current
        // program, passed in the "position" extra.
        previewZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewer != null) {
                    previewer.stopPlay();
                }
                Intent intent = LocalPlayActivity2.getCallingIntent(mContext);
                intent.putExtra("position", mIndex);
                mContext.startActivity(intent);
            }
        });
        previewFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a click accepted at t=5000 ms blocks a click at 5800 (800 ≤ 1000) but
                // allows one at 6100. This keeps a double press from starting the full player
                // twice.
                if (System.currentTimeMillis() - previewZoneTime <= 1000) {
                    return;
                }
                if (previewer != null) {
                    previewer.stopPlay();
                }
                previewZoneTime = System.currentTimeMillis();
                Intent intent = LocalPlayActivity2.getCallingIntent(mContext);
                intent.putExtra("position", mIndex);
                mContext.startActivity(intent);
            }
        });
        // The top bar changes color while the help entry has focus, because that is the only sign
        // of where focus is on that bar.
        tvUsingHelp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    clTopTitleView.setBackgroundResource(R.color.color_click);
                } else {
                    clTopTitleView.setBackgroundResource(R.color.color_white);
                }
            }
        });
    }

    private boolean isScreenOriatationPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The interrupt ends the poller's loop at its current or next sleep. Clearing turnTask is what
     * lets startTurnRunnable create a new poller later.
     */
    private void releaseTurnRunnable() {
        if (thread != null) {
            thread.interrupt();
            turnTask = null;
            thread = null;
        }
    }

    /**
     * 重置节目号
     *
     * @param index
     */
    private void resetProgram(int index) {
        // Only an actual change of program stops playback, resets the pause flag and clears the
        // breakpoint memory. The poller then sees the new mIndex and rebuilds the preview.
        // Selecting the current program again only rewrites mIndex.
        if (index != mIndex) {
            if (previewer != null) {
                previewer.stopPlay();
            }
            //修改节目时将是否暂停的状态置为初始状态
            SPrefUtil.putBoolean("program_pause", false);
            SPrefUtil.remove("break_point_memory");
            SPrefUtil.remove("break_point_memory_music");
            SPrefUtil.remove("break_point_memory_music_url");
            if (mMusicService != null) {
                mMusicService.play();
            }
        }
        mIndex = index;
    }

    /**
     * The popup and its three text views are created once and reused, so the height is set from
     * the orientation and the height of rl_preview at that first call only. Every call resets the
     * texts and then calls initQrCode.
     */
    private void showHelpPopView() {
        if (popupWindow == null) {
            View contentView = View.inflate(this, R.layout.view_using_help, null);
            title = (TextView) contentView.findViewById(R.id.tv_help_title);
            scancode = (TextView) contentView.findViewById(R.id.tv_help_scancode);
            iKnow = (TextView) contentView.findViewById(R.id.tv_i_know);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable so the popup takes D-pad and key input while it is shown.
            popupWindow.setFocusable(true);
            View parent = findViewById(R.id.rl_preview);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setAnimationStyle(R.style.HelpPopupWindowStyle);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // With clipping off, the popup may extend past the screen edges.
            popupWindow.setClippingEnabled(false);
            // With a 1080 px parent, the popup is 540 px tall in portrait and 720 px in landscape.
            if (isScreenOriatationPortrait()) {
                popupWindow.setHeight(parent.getHeight() / 2);
            } else {
                popupWindow.setHeight(parent.getHeight() * 2 / 3);
            }
        }
        title.setText(R.string.txt_using_help);
        scancode.setText(R.string.txt_using_help_scan);
        iKnow.setText(R.string.txt_i_know);
        initQrCode();
    }

    /**
     * A poller is created only when turnTask is null, so repeated onStart posts cannot start
     * parallel pollers.
     */
    private void startTurnRunnable() {
        if (turnTask == null) {
            turnTask = new TurnRunnable();
            thread = new Thread(turnTask);
            thread.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeProgramPath(String event) {
        if ("change_program_path".equals(event)) {
            if (mMusicService != null) {
                mMusicService.release();
            }
            // Runs the lifecycle callbacks directly: onPause removes the layout listener, onStop
            // stops the poller and playback, onStart posts a new poller, and onResume restores
            // focus, time and the layout listener. A screen that is not resumed is left alone; its
            // next onStart posts a new poller, which builds the program anew.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                onPause();
                onStop();
                onStart();
                onResume();
            }
        }
    }

    /**
     * When the flag is set, mIndex is cleared to 0 before resetProgram so that resetProgram sees a
     * change. Example: index 3 gives mIndex 0, then resetProgram(3) finds 3 ≠ 0, clears the pause
     * and breakpoint state and sets mIndex back to 3. If index is 0, no reset happens.
     * refreshVideoWithImage runs whether or not the flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeProgramWithVideo(String event) {
        if ("change_parogram_with_video".equals(event)) {
            boolean isChange = SPrefUtil.getBoolean("change_parogram_with_video", false);
            if (isChange) {
                refreshPreview();
                int index = mIndex;
                mIndex = 0;
                resetProgram(index);
            }

            if (previewer != null) {
                previewer.refreshVideoWithImage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeWhetherAutoChange(String event) {
        if ("change_whether_auto_change".equals(event)) {
            // Auto switching is on by default when the key has never been written.
            boolean autoSwithChange = SPrefUtil.getBoolean("change_whether_auto_change", true);
            if (previewer != null) {
                previewer.setAutoSwitch(autoSwithChange);
            }
        }
    }

    @OnClick({R.id.tv_using_help})
    void clkUsingHelp(View view) {
        showHelpPopView();
    }

    /**
     * Moves D-pad focus between the program area, the top bar, the tabs and the preview area. Only
     * the ACTION_DOWN of the chosen direction is consumed and returns true; its ACTION_UP and all
     * other keys go on to normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d(TAG, "dispatchKeyEvent: ===");
        // 判断主跳转节目按钮是否拥有焦点
        if (mClParent.hasFocus()) {
            //拦截跳转节目下键，使得方向键不会跳到顶部控制。
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                Log.d("Activity-KeyEvent-", "onKeyDownkeyCode:" + event.getKeyCode() + "--action:" + event.getAction());
                // 强制将方向键向下，变成tab键向下
                tabLayout.setTabsFocusable();
                return true;
            }
        } else if (clTopTitleView.hasFocus()) {
            //拦截顶部方向键向下，使得方向键不会跳到菜单。
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                // 焦点移到预览区域
                previewFocus.requestFocus();
                return true;
            }
        } else if (tabLayout.hasFocus()) {
            //拦截标签栏方向键向上
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                // 焦点移到预览区域
                previewFocus.requestFocus();
                return true;
            }
        }
        // Reached only when the event was not consumed above, so intercepted focus moves do not
        // reset the timeout.
        resetTimeOut();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.d(TAG, "dispatchTouchEvent: ===");
        // Any touch resets the timeout before normal dispatch.
        resetTimeOut();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the static settingModel that all TempletePreview instances share, so settings
     * survive rebuilds. The poller saves it as JSON before each rebuild.
     */
    public SettingModel getSettingModel() {
        return TempletePreview.settingModel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageAnimationChange(ImageAnimitionEvent event) {
        // A type of 0 closes the animation and any other value opens that type. Without a
        // previewer the event is dropped.
        int animType = event.getEvent();
        if (previewer != null && animType != 0) {
            previewer.openAnimition(animType);
        } else if(previewer != null && animType == 0){
            previewer.cloaseAnimition();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageTimeChange(ImageChangeEvent event) {
        if (event != null && previewer != null) {
            previewer.changeTime(event.getTime());
        }
    }

    /**
     * Called at the end of every showHelpPopView, after the popup and its text views exist.
     */
    public abstract void initQrCode();

    /**
     * 初始化帮助弹窗中的二维码和版本号，tvTime的Tag用来标记是否已初始化
     * @param bitmap
     */
    protected void initQrImage(Bitmap bitmap) {
        // A null tag means the popup content is not set up yet; setting the tag to "" marks it as
        // done. onConfigurationChanged clears the tag, so the QR image and version are filled in
        // again after a language change. popupWindow must already exist. params is first assigned
        // here and showAtLocation uses it, so this must run before showAtLocation.
        if (tvTime.getTag() == null) {
            ((ImageView) popupWindow.getContentView().findViewById(R.id.scan_android_quickresponse_img)).setImageBitmap(bitmap);
            TextView verTextView = (TextView) popupWindow.getContentView().findViewById(R.id.tv_ver);
            TextView ikonwTv = (TextView) popupWindow.getContentView().findViewById(R.id.tv_i_know);
            verTextView.setText(BuildConfig.VERSION_NAME);
            ikonwTv.requestFocus();
            ikonwTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();

                    }
                }
            });
            params = getWindow().getAttributes();
            tvTime.setTag("");
        }
    }

    /**
     * The adapter and all five fragments are created again on each initView. The pages are, in
     * order: template, image/video, other, senior, app. An offscreen limit of 4 with five pages
     * keeps every page alive.
     */
    protected void initViewpager() {
        adapter = new PreviewSettingAdapter(getSupportFragmentManager(), this);
        //todo：全部都一次性加载了，可以调节一下，需要使用哪个fragment就加载哪个
        adapter.addFragment(fragment = new PreviewTemplateFragment(), getString(R.string.txt_template_select));
        adapter.addFragment(imageAndVideoFragment = new ImageAndVideoFragment(), getString(R.string.txt_item_image_video));
        adapter.addFragment(otherFragment = new OtherFragment(), getString(R.string.txt_item_other));
        adapter.addFragment(seniorFragment = new SeniorFragment(), getString(R.string.txt_item_senior));
        adapter.addFragment(appFragment = new AppFragment(), getString(R.string.txt_item_app));
        otherFragment.setView(this);
        // The template fragment reports play and selection events back through mOnSelectCallback.
        fragment.setSelectCallback(mOnSelectCallback);
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void loadProgramSuccess() {
        // Runs after a program finishes loading, so the tip reflects the files that are present at
        // that moment.
        initTips();
    }

    public void navToGenSetting() {
        navigator.navigate2GenSetting(this);
    }

    public void navToLanguageSettings() {
        navigator.navToLanguageSettings(this);
    }

    public void navToSwitch() {
        navigator.navigate2Switch(this);
    }

    public void navToSysInfo() {
        navigator.navigate2SysInfo(this);
    }

    @Override
    public void onBackPressed() {
        // Back is handled only in the "nolauncher" and "sw" channel flavors. In any other flavor
        // it is ignored.
        if (BuildConfig.FLAVOR_channel.equals("nolauncher") || BuildConfig.FLAVOR_channel.equals("sw")) {
            super.onBackPressed();
        }
    }

    /**
     * 当系统语言发生变化时，重新布局
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any configuration change with a non-empty default language is treated as a language
        // change. That rebuilds the views, refreshes the clock and clears the tvTime tag, so the
        // help popup content is filled in again.
        super.onConfigurationChanged(newConfig);
        String language = Locale.getDefault().getLanguage();
        Log.d(TAG, "切换语言：" + language);
        if (language != null && !language.equals("")) {
            languageHasChanged = true;
            initView();
            refreshTime();
            tvTime.setTag(null);//使Tag失效
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView because initView uses the bound views. The
        // saved JSON replaces the static settingModel only when it is non-empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        mIndex = getIntent().getIntExtra("position", 0);
        Gson gson = new Gson();
        String jsonStr = SPrefUtil.getString("setting_model", "");
        if (!jsonStr.equals("")) {
            TempletePreview.settingModel = gson.fromJson(jsonStr, SettingModel.class);
        }
        initView();
        refreshTime();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the tick receiver, drops the popup listener and background, recycles the QR
        // bitmap and leaves EventBus. The poller was already stopped in onStop.
        super.onDestroy();
        if (tickBroadcastReceiver != null) {                //注销系统广播
            tickBroadcastReceiver.tickUnregisterReceiver();
        }
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(null);
            popupWindow.setBackgroundDrawable(null);
            popupWindow = null;
        }

        if (qrCodeBit != null) {
            qrCodeBit.recycle();
            qrCodeBit = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGlobalLayout() {
        //得到预览区域的宽高
        int w = previewZone.getMeasuredWidth();
        // Runs on every layout pass while the listener is registered (from onResume to onPause)
        // and sends the measured size of the preview area to the previewer.
        int h = previewZone.getMeasuredHeight();
        if (previewer != null) {
            previewer.resizeUI(previewer, w, h);
        }
    }

    @Override
    protected void onPause() {
        // Hides the current player view while the screen is paused. Removing the layout listener
        // keeps resize calls from reaching the previewer while paused.
        super.onPause();
        if (previewer != null && previewer.getCurrentView() != null && previewer.getCurrentView().SMPlayer() != null) {
            previewer.getCurrentView().SMPlayer().setVisibility(View.INVISIBLE);
        }

        previewZone.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    protected void onResume() {
        // The callback is set again in case the fragment was recreated. The focus request waits
        // 1000 ms so the preview area takes focus after the screen has settled.
        super.onResume();
        if (fragment != null) {
            fragment.setSelectCallback(mOnSelectCallback);
        }
        if (previewFocus != null) {
            previewFocus.postDelayed(new Runnable() {
                @Override
                public void run() {
                    previewFocus.requestFocus();
                }
            }, 1000);
        }
        refreshTime();

        previewZone.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onStart() {
        // The poller start is posted to the preview area instead of running here. onStop clears
        // turnTask, so each onStart after a stop creates a fresh poller.
        super.onStart();
        previewZone.post(new Runnable() {
            @Override
            public void run() {
                startTurnRunnable();
            }
        });
    }

    @Override
    protected void onStop() {
        // Stops the poller before playback so it cannot schedule another rebuild after stopPlay.
        // Dismissing the popup also runs its dismiss listener when it is showing.
        super.onStop();
        releaseTurnRunnable();
        if (previewer != null) {
            previewer.stopPlay();
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void refreshPreview() {
        // Forces the poller to rebuild the current program even if mIndex has not changed. Without
        // a poller (stopped, or its start still posted) there is nothing to force: the next one
        // starts at -1 and builds anyway.
        if (turnTask != null) {
            turnTask.index = -1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPreview(RefreshPreviewEvent e) {
        refreshPreview();
    }

    @Override
    public void refreshTime() {
        // The pattern comes from a string resource, so the clock format follows the current
        // language. The formatted text goes both to the top bar and to the preview's clock.
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.system_time_type));
        String time = format.format(new Date(System.currentTimeMillis()));
        tvTime.setText(time);
        setTimeText(time);
    }

    public void removePreview() {
        // Stops playback and takes the previewer's view out of the preview area. The previewer
        // object itself stays in place.
        if (previewer != null) {
            previewer.stopPlay();
            previewZone.removeView(previewer.getCurrentView());
        }
    }

    @Override
    public void setMarqueeBgTran(float tran) {
        if (previewer != null) {
            previewer.setMarqueeBgTran(tran);
        }
    }

    @Override
    public void setMarqueeFontSize(int size) {
        if (previewer != null) {
            previewer.setMarqueeFontSize(size);
        }
    }

    @Override
    public void setMarqueePos(int pos) {
        if (previewer != null) {
            previewer.setMarqueePos(pos);
        }
    }

    @Override
    public void setMarqueeRollSpeed(int speed) {
        if (previewer != null) {
            previewer.setMarqueeRollSpeed(speed);
        }
    }

    @Override
    public void setMarqueeStatus(int status) {
        if (previewer != null) {
            previewer.setMarqueeStatus(status);
        }
    }

    @Override
    public void setMarqueeTextColor(int color) {
        if (previewer != null) {
            previewer.setMarqueeTextColor(color);
        }
    }

    @Override
    public void setMusicStatus(int musicStatus) {
        //        musicStatus 如果是0，播放音乐
        musicAction(musicStatus == OtherSettingModel.MUSIC_STATUS_ON);
        if (previewer != null) {
            previewer.setMusicStatus(musicStatus);
        }

    }

    @Override
    public void setTimeFontSize(int size) {
        if (previewer != null) {
            previewer.setTimeFontSize(size);
        }
    }

    @Override
    public void setTimePos(int status) {
        if (previewer != null) {
            previewer.setTimePos(status);
        }
    }

    @Override
    public void setTimeStatus(int status) {
        if (previewer != null) {
            previewer.setTimeStatus(status);
        }
    }

    @Override
    public void setTimeText(String time) {
        if (previewer != null) {
            previewer.setTimeText(time);
        }
    }

    @Override
    public void setTimeTextColor(int color) {
        if (previewer != null) {
            previewer.setTimeTextColor(color);
        }
    }

    protected void showAtLocation() {
        // Dims the activity window to half opacity while the popup shows. The dismiss listener
        // restores full opacity, clears helpIsshowing and sends MSG_MSGNEXT to the shared
        // LocalPlayHandler. popupWindow and params must both be set first.
        helpIsshowing = true;
        popupWindow.showAtLocation((View) findViewById(R.id.ll_preview_main), Gravity.TOP, 0, 0);
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                helpIsshowing = false;
                Message message = new Message();
                message.what = BaseTempletePreview.MSG_MSGNEXT;
                BaseTempletePreview.LocalPlayHandler.handler.sendMessage(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHelpView(String event) {
        if ("showHelp".equals(event)) {
            showHelpPopView();
            // The sticky "showHelp" event is removed after handling, so it is not delivered again
            // on the next registration.
            EventBus.getDefault().removeStickyEvent("showHelp");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeReset(TimeResetEvent event) {
        if (event != null) {
            resetTimeOut();
        }
    }

    /**
     * Current poller, or null when none has been started since the last stop.
     */
    TurnRunnable turnTask = null;

    Thread thread = null;

    /**
     * Window attributes captured in initQrImage and changed by showAtLocation to dim and restore
     * the window.
     */
    WindowManager.LayoutParams params = null;

    /**
     * play opens the full player at the chosen program. selectItem only changes the program shown
     * in the preview and resets the timeout.
     */
    PreviewTemplateFragment.OnSelectCallback mOnSelectCallback = new PreviewTemplateFragment.OnSelectCallback() {
        @Override
        public void play(int index) {
            if (previewer != null) {
                previewer.stopPlay();
            }
            mIndex = index;
            Intent intent = LocalPlayActivity2.getCallingIntent(mContext);
            intent.putExtra("position", mIndex);
            mContext.startActivity(intent);
        }

        @Override
        public void selectItem(int index) {
            resetProgram(index);
            resetTimeOut();
        }
    };

    /**
     * 轮询节目号，节目变化时重新创建预览
     */
    public class TurnRunnable implements Runnable {

        /**
         * The last program this poller built. Starting at -1 makes the first check differ from a
         * non-negative mIndex, so the first check always builds. refreshPreview sets it back to -1
         * to force a rebuild.
         */
        public volatile int index = -1;

        @Override
        public void run() {
            // The loop ends only when the thread is interrupted. An interrupt that arrives outside
            // sleep is still set when the next sleep starts, so that sleep throws at once.
            while (true) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                if (index != mIndex) {
                    // The index is recorded before posting to the UI thread, so each change
                    // schedules one rebuild, not one per poll, and that rebuild builds the
                    // recorded program even if index is reset meanwhile.
                    index = mIndex;
                    int program = index;

                    // 将当前配置保存
                    SPrefUtil.putString("setting_model", new Gson().toJson(getSettingModel()));
                    // On the UI thread: stops the old previewer, removes its view, disposes its
                    // subscription, then creates a new TempletePreview for the recorded program.
                    runOnUiThread(() -> {
                        if (previewer != null) {
                            previewer.stopPlay();
                            previewZone.removeView(previewer.getCurrentView());
                            if (mDisposable != null) {
                                mDisposable.dispose();
                            }

                        }
                        previewer = new TempletePreview();
                        LogUtils.d("break point playWithTemplete model = " + program);
                        // Passes the current position and size of the preview area. The completion
                        // callback adds the new view, starts playback and reapplies the stored
                        // animation.
                        mDisposable = previewer.playWithTemplete(program, mContext, previewZone.getLeft(), previewZone.getTop(), previewZone.getWidth(), previewZone.getHeight(), () -> {
                            previewZone.addView(previewer.getCurrentView());
                            previewer.startPlay();
                            initPreviewAnimition();
                        });
                    });
                }
            }

        }

    }
}
