/*
 * onCreateView binds the views, builds the grid in initRecyclerView and then registers with
 * EventBus. initRecyclerView picks the column count from the screen width and starts the first
 * load. getAppList scans launcher activities on a new thread and hands the sorted list to the
 * adapter on the main thread; refreshAppList reloads through the same path. Taps come back through
 * onItemClick, which starts the chosen activity in a new task.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.Config;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.ScreenUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.model.AppInfo;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.FastClickUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.view.adapter.AppsAdapter;
import com.jaldeza.xbh.xbhlauncher.presentation.view.component.AppDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Grid of launchable apps. It leaves out this launcher and Config.filterPackage, and pins
 * com.talrarex.filemanager first. The list reloads on a "refresh_applist" event.
 */
public class AppFragment extends Fragment implements AppsAdapter.OnItemClickListener {

    /**
     * The binder in this package assigns this field directly, so it cannot be private.
     */
    @Bind(R.id.rv_app)
    RecyclerView mRvApp;

    /**
     * Created in initRecyclerView. The observer in getAppList writes into it, so no load may start
     * before initRecyclerView has run.
     */
    private AppsAdapter mAppsAdapter;

    /**
     * Starts the given activity by explicit component in a new task. Any exception, such as an
     * activity that has since been removed, is printed and swallowed, so a stale grid entry does
     * nothing instead of crashing.
     */
    private void componentIntent(String packageName, String activityName) {
        try {
            if ("com.android.settings".equals(packageName)
                    && !TextUtils.isEmpty("")) {
                Intent intent = new Intent();
                intent.setAction("");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, activityName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The column count is the screen width divided by one cell's footprint, truncated to an int.
     * For example, with a width of 1920 px and x116 = 116, x32 = 32 and x5 = 5, the footprint is
     * 185 and the span is 10. That is capped to 8 in landscape and to 6 in portrait.
     */
    private void initRecyclerView() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        float space = getResources().getDimension(R.dimen.x5);
        float itemWidth = getResources().getDimension(R.dimen.x116);
        float decorationWidth = getResources().getDimension(R.dimen.x32);


        // The decoration width is doubled because AppDecoration puts the x32 margin on both the
        // left and the right of every item.
        float itemTotalWidth = decorationWidth * 2 + itemWidth + space;
        int span = width / (int) (itemTotalWidth);
        if (ScreenUtil.isScreenOriatationPortrait(getContext())) {
            if (span > 6) {
                span = 6;
            }
        } else {
            if (span > 8) {
                span = 8;
            }
        }


        mRvApp.setLayoutManager(new GridLayoutManager(getContext(), span));
        mRvApp.setAnimation(null);
        mRvApp.addItemDecoration(new AppDecoration(getContext()));
        mAppsAdapter = new AppsAdapter(getContext());
        // RecyclerView only allows stable ids to be changed before the adapter has observers,
        // which is why this call comes before setAdapter.
        mAppsAdapter.setHasStableIds(false);
        mRvApp.setAdapter(mAppsAdapter);
        mAppsAdapter.setOnItemClickListener(this);
        getAppList();
    }


    /**
     * Each call scans on a fresh thread, so with repeated refreshes the scan that finishes last
     * sets the list. onError does nothing, so a failed scan leaves the previous list on screen.
     */
    public void getAppList() {
        Observable.create((ObservableEmitter<List<AppInfo>> e) -> {
            PackageManager pm = getContext().getPackageManager();
            AppInfo appInfoFileManager = null;
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Each launcher activity becomes its own entry, so an app with two launcher activities
            // appears twice.
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
            List<AppInfo> appInfoList = new ArrayList<>();
            for (ResolveInfo resolveInfo : resolveInfoList) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                String packageName = activityInfo.packageName;
                //获取安装时间
                PackageInfo packageInfo;
                // A package that disappears between the query and this lookup is skipped instead
                // of failing the whole scan.
                try {
                    packageInfo = pm.getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException removed) {
                    continue;
                }
                long firstInstallTime = packageInfo.firstInstallTime;
                if (packageName.equals(getContext().getPackageName())) {
                    continue;
                }
                if (Arrays.asList(Config.filterPackage).contains(packageName)) {
                    continue;
                }
                AppInfo appInfo = new AppInfo();
                appInfo.setInstallTime(firstInstallTime);
                appInfo.setIco(activityInfo.loadIcon(pm));
                String labelName = activityInfo.loadLabel(pm).toString();
                appInfo.setLabelName(labelName);
                appInfo.setPackageName(packageName);
                appInfo.setActivityName(activityInfo.name);
                // The file-manager entry is held aside so the sort cannot move it. If that package
                // has several launcher activities, only the last one seen is kept.
                if ("com.talrarex.filemanager".equals(packageName)) {
                    appInfoFileManager = appInfo;
                } else {
                    appInfoList.add(appInfo);
                }
            }
            //按安装时间排序
            Collections.sort(appInfoList, (o1, o2) -> {
                // Sorts by ascending firstInstallTime, oldest first. Collections.sort is stable,
                // so entries with the same time, such as activities of one package, keep the order
                // the query returned.
                long time1 = o1.getInstallTime();
                long time2 = o2.getInstallTime();

                if (time1 < time2) {
                    return -1;
                } else if (time1 == time2) {
                    return 0;
                } else {
                    return 1;
                }
            });
            // Inserted at index 0 after the sort, so it leads the list whatever its install time.
            if (appInfoFileManager != null) {
                appInfoList.add(0, appInfoFileManager);
            }
            e.onNext(appInfoList);
            e.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AppInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AppInfo> appInfoList) {
                        mAppsAdapter.setAppList(appInfoList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_app, container, false);
        // Views are bound before initRecyclerView touches mRvApp, and the EventBus registration
        // comes last, so a refresh event can never reach getAppList before the adapter exists.
        ButterKnife.bind(this, contentView);
        initRecyclerView();
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. A recreated view would otherwise register the
        // same subscriber twice, which EventBus rejects.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, AppInfo appInfo) {
        // Taps for which FastClickUtil.isFastClick returns true are dropped before any launch.
        if (FastClickUtil.isFastClick()) return;
        componentIntent(appInfo.getPackageName(), appInfo.getActivityName());
    }

    /**
     * 接收eventbus来刷新程序列表
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppList(String msg) {
        // Every String posted on the default bus reaches this method on the main thread. Only the
        // exact text refresh_applist triggers a reload; anything else is ignored.
        if ("refresh_applist".equals(msg)) {
            getAppList();
        }
    }
}
