/*
 * A shared base for the launcher's activities. It injects the Navigator and registers itself with
 * ActivityUtils from creation to destruction, and it sets the status bar on start. On each resume
 * it posts a HomeEvent, scans the program folder and starts an idle countdown. The countdown is a
 * RunnableCount posted once a second; each tick passes the current timeout to CountHandler as
 * arg1, and the handler reposts until arg1 reaches 0. At 0, if this is the launcher activity, the
 * play_type preference picks local play, an input source or the ad app. Touches and resetTimeOut
 * restore 30, and onPause stops the chain.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.jaldeza.base.utils.EnumSourceIndex;
import com.jaldeza.xbh.xbhlauncher.presentation.AndroidApplication;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.HomeEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.StatusBarController;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SystemUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.components.ApplicationComponent;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.modules.ActivityModule;
import com.jaldeza.xbh.xbhlauncher.presentation.navigation.Navigator;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.ActivityUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.StartAppsUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base {@link Activity} class for every Activity in this application.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both objects hold the activity only weakly, so queued ticks do not keep a destroyed activity
     * alive; countTask and disableCountTask post and remove this same runnable instance.
     */
    private CountHandler countHandler = new CountHandler(this);
    RunnableCount runnableCount = new RunnableCount(this);
    /**
     * Used only as the message code that marks countdown ticks, not as a duration.
     */
    private static final int COUNT_TIMEOUT = 10000;
    /**
     * The first tick is sent after one second carrying 30, so the tick carrying 0 is the 31st,
     * about 31 seconds after the countdown starts.
     */
    private int timeout=30; // 默认超时为30秒
    /**
     * Set while paused, so a tick already in the handler queue cannot restart the chain through
     * countTask.
     */
    private boolean forbidCount = false;


    @Inject Navigator navigator;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onResume starts any tick, so navigator is set by the
        // time CountHandler uses it.
        this.getApplicationComponent().inject(this);
        ActivityUtils.addActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set before disableCountTask, because removing the runnable leaves any message it already
        // sent in the queue; this flag makes that message's countTask do nothing.
        forbidCount = true;
        disableCountTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initNetworkView();
        initData();
        forbidCount = false;
        // Cancels any pending runnable and resets the count to 30 before posting, so a resume does
        // not stack a second runnable on the first.
        disableCountTask();
        countTask();
    }

    @Override
    protected void onStart() {
        StatusBarController controller = new StatusBarController(this);
        // While LocalPlayActivity2 is on top, the bar is only ever hidden, and only if its switch
        // reports on; every other activity follows persist_xbh_statusbar, which defaults to false.
        if("LocalPlayActivity2".equals(ActivityUtils.getTopRunningActivityName(this))){
            if(controller.getBarSwitchStatus()){
                controller.showOrHideBar(false);
            }
        }else {
            controller.showOrHideBar(SPrefUtil.getBoolean("persist_xbh_statusbar",false));
        }
        super.onStart();
    }

    @SuppressLint("CheckResult")
    private void initData() {
        int pathType = SPrefUtil.getInt("storage_path_type",0);  //0 内部存储  1外部存储
        String pathStr = SPrefUtil.getString("storage_card_path", "");
        // A blank or missing card path falls back to internal storage even when the type is 1. For
        // example, type 1 with /mnt/usb present gives /mnt/usb/SProgram; otherwise the path is the
        // external storage root plus /SProgram.
        if(TextUtils.isEmpty(pathStr) || !new File(pathStr).exists()){
            pathType = 0;
        }
        LogUtils.d("initData pathType  = "+ pathType +" , pathStr = "+pathStr);

        final String path = (pathType == 1 ? pathStr : Environment.getExternalStorageDirectory().getAbsolutePath()) + "/SProgram";
        // Because map comes after observeOn, LocalFileUtils.getFiles runs on the main thread. The
        // returned list is not used; completing the scan only triggers loadProgramSuccess.
        Flowable.just(path).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers
                .mainThread()).map(new Function<String, List<File>>() {
            @Override
            public List<File> apply(String s) throws Exception {
                return LocalFileUtils.getFiles(path);
            }
        }).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> list) throws Exception {
                loadProgramSuccess();
            }
        });
    }

    /**
     * An empty hook, called on the main thread after each resume's program scan; subclasses
     * override it to react.
     */
    public void loadProgramSuccess(){

    }

    private void initNetworkView(){
        HomeEvent homeEvent = new HomeEvent(0);
        EventBus.getDefault().post(homeEvent);
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so touches handled by
        // child views leave the count alone; resetTimeOut restores it without a touch.
        timeout = 30;
        Logger.d("onTouchEvent::"+timeout);
        return super.onTouchEvent(event);
    }
    public void resetTimeOut(){
        timeout = 30;
    }


    /**
     * Adds a {@link Fragment} to this activity's layout.
     *
     * @param containerViewId The container view to where add the fragment.
     * @param fragment The fragment to be added.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        // commit() schedules the transaction rather than running it at once, and it throws if
        // called after the activity's state has been saved.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    private static class CountHandler extends Handler {
        WeakReference<BaseActivity> activityWeakReference;
        CountHandler(BaseActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            // A collected activity makes this tick end without reposting, which stops the chain.
            BaseActivity activity = activityWeakReference.get();
            super.handleMessage(msg);
            if (msg.what == COUNT_TIMEOUT) {
                int playType = SPrefUtil.getInt("play_type", 0);
                if (activity != null) {
                    // Acts only when the count hits 0 and this activity is the launcher. play_type
                    // 1 opens local play if resources exist, 2–10 switch input source, and
                    // anything else launches the ad app unless sys.jaldeza.fatt.mode is set.
                    if (msg.arg1 == 0 && ActivityUtils.isLauncherActivity(activity)) {
                        // A play_type of 1 with no local resources falls through the source
                        // branches to the ad-app attempt, since the last else-if does not test
                        // playType.
                        if (playType == 1 && LocalFileUtils.isHaveRes()) {
                            int templatePosition = SPrefUtil.getInt("template_position", 0);
                            activity.navigator.navigateToLocalPlay(activity, templatePosition);
                            // Each successful branch cancels the countdown and returns before
                            // countTask, so the chain ends until the next resume.
                            activity.disableCountTask();
                            return;
                        } else if (playType == 2) {
                            SystemUtil.toSource(activity, EnumSourceIndex.SOURCE_HDMI1, "android.intent.hisiaction.HisiATV");
                            activity.disableCountTask();
                            return;
                        } else if (playType == 3) {
                            SystemUtil.toSource(activity, EnumSourceIndex.SOURCE_HDMI2, "android.intent.hisiaction.HisiATV");
                            activity.disableCountTask();
                            return;
                        } else if (playType == 4) {
                            SystemUtil.toSource(activity, EnumSourceIndex.SOURCE_HDMI3, "android.intent.hisiaction.HisiATV");
                            activity.disableCountTask();
                            return;
                        } else if (playType == 5) {
                            SystemUtil.toSource(activity, EnumSourceIndex.SOURCE_VGA, "android.intent.hisiaction.HisiATV");
                            activity.disableCountTask();
                            return;
                        } else if (playType == 6) {
                            SystemUtil.toSource(activity, EnumSourceIndex.SOURCE_CVBS1, "android.intent.hisiaction.HisiATV");
                            activity.disableCountTask();
                            return;
                        } else if (playType == 7) {
                            SystemUtil.toSource(activity, EnumSourceIndex.SOURCE_CVBS2, "android.intent.hisiaction.HisiATV");
                            activity.disableCountTask();
                            return;
                        } else if (playType == 8) {
                            SystemUtil.toSource(activity, EnumSourceIndex.SOURCE_YPBPR1, "android.intent.hisiaction.HisiATV");
                            activity.disableCountTask();
                            return;
                        } else if (playType == 9) {
                            SystemUtil.toSource(activity, EnumSourceIndex.SOURCE_ATV, "android.intent.hisiaction.HisiATV");
                            activity.disableCountTask();
                            return;
                        } else if (playType == 10) {
                            SystemUtil.toSource(activity, EnumSourceIndex.SOURCE_DTMB, "android.intent.hisiaction.HisiDTV");
                            activity.disableCountTask();
                            return;
                        } else if(!SystemUtil.getPropertyBoolean("sys.jaldeza.fatt.mode",false) &&
                                StartAppsUtils.startAppForPackageName(activity,"com.harison.adver")){
                            activity.disableCountTask();
                            return;
                        }else {
                            // Nothing was launched, so the count restarts at 30 and the chain runs
                            // another full cycle.
                            activity.timeout = 30;
                        }
                    }
                    // Reached for every nonzero tick, and for a zero tick on a non-launcher
                    // activity. In that second case timeout is already below 0 and keeps falling,
                    // so the launch checks stay idle until something resets it to 30.
                    activity.countTask();
                }
            }

        }
    }

    private static class RunnableCount implements Runnable {
        private WeakReference<BaseActivity> weakReference;
        RunnableCount(BaseActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            BaseActivity activity = weakReference.get();
            if (activity != null) {
                Message msg = Message.obtain();
                msg.what = COUNT_TIMEOUT;
                // The value is sent before the decrement, so ticks carry 30, 29, and so on down to
                // 0.
                msg.arg1 = activity.timeout;
                activity.countHandler.sendMessage(msg);
                activity.timeout--;
            }
        }
    }

    public void countTask(){
        if(!forbidCount){
            // Posts one tick after one second; the handler, not this method, keeps the chain going
            // by calling it again.
            countHandler.postDelayed(runnableCount, 1000);
        }
    }

    public void disableCountTask(){
        // Removes only the pending runnable; a tick message already sent to the handler stays
        // queued.
        countHandler.removeCallbacks(runnableCount);
        timeout = 30;
    }

    /**
     * Get the Main Application component for dependency injection.
     *
     * @return {@link ApplicationComponent}
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication)getApplication()).getApplicationComponent();
    }

    /**
     * Get an Activity module for dependency injection.
     *
     * @return {@link ActivityModule}
     */
    protected ActivityModule getActivityModule() {
        // Builds a new module on every call; nothing is cached.
        return new ActivityModule(this);
    }
}
