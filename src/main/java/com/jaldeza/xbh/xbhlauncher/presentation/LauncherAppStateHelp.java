/*
 * Holds the launcher's app groups in one shared instance and relays refresh requests to an
 * AppListView. The groups are a TreeMap from an integer key to an AppBaseModel, loaded through
 * DataUtils. The map is loaded lazily by init, replaced by reLoadAPPTreeMap or the setter, and
 * dropped by onDestroy. sendReFresh does nothing until setView has created the Handler that posts
 * the refresh.
 */
package com.jaldeza.xbh.xbhlauncher.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.jaldeza.xbh.xbhlauncher.presentation.model.AppBaseModel;
import com.jaldeza.xbh.xbhlauncher.presentation.model.AppDataModel;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.DataUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.view.AppListView;

import java.util.List;
import java.util.TreeMap;

public class LauncherAppStateHelp {
    private static final String TAG = "LauncherAppStateHelp";
    private static LauncherAppStateHelp INSTANCE = null;
    private TreeMap<Integer, AppBaseModel> integerAppBaseModelTreeMap;
    private final Context context;
    private AppListView appListView;
    private Handler handler;

    private LauncherAppStateHelp(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept; later context arguments are ignored until onDestroy
     * clears the instance.
     */
    public static LauncherAppStateHelp getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LauncherAppStateHelp(context);
        }
        return INSTANCE;
    }

    @SuppressLint("LongLogTag")
    public void clearPackageData(Context context, String packageName) {
        if (packageName != null) {
            // Strips a "package:" prefix, so "package:a.b" becomes "a.b" and can be compared with
            // stored package names.
            packageName = packageName.replace("package:", "");
            if (integerAppBaseModelTreeMap != null) {
                // Every group is scanned and every entry for the package is handled. Each entry
                // has its own stored key, the package name joined to its start activity name, and
                // each of these keys is removed.
                for (Integer key : integerAppBaseModelTreeMap.keySet()) {
                    AppBaseModel baseModel = integerAppBaseModelTreeMap.get(key);
                    List<AppDataModel> appDataModelList = baseModel.getAppDataModelList();
                    for (AppDataModel appDataModel : appDataModelList) {
                        if (packageName.equals(appDataModel.getPackageName())) {
                            boolean removed = DataUtils.removeKey(context, packageName + appDataModel.getStartActivityName());
                            Log.i(TAG, "====清除app数据==" + removed + "packageName " + packageName);
                        }
                    }
                }
            }
        }
    }


    public TreeMap<Integer, AppBaseModel> getIntegerAppBaseModelTreeMap() {
        return integerAppBaseModelTreeMap;
    }

    public void init(Context context) {
        // Loads only once; later calls keep the existing map even if the stored data changed,
        // which is what reLoadAPPTreeMap is for.
        if (integerAppBaseModelTreeMap == null)
            integerAppBaseModelTreeMap = DataUtils.getAppDataModel(context);
    }

    public void onDestroy() {
        if (integerAppBaseModelTreeMap != null) {
            integerAppBaseModelTreeMap.clear();
            integerAppBaseModelTreeMap = null;
        }
        handler = null;
        appListView = null;
        // Clearing INSTANCE lets the next getInstance build a fresh helper with a new context.
        INSTANCE = null;
    }

    public TreeMap<Integer, AppBaseModel> reLoadAPPTreeMap(Context context) {
        integerAppBaseModelTreeMap = DataUtils.getAppDataModel(context);
        return integerAppBaseModelTreeMap;
    }

    @SuppressLint("LongLogTag")
    public void sendReFresh() {
        // Does nothing until setView has created the handler, or after onDestroy.
        if (handler != null)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (appListView != null) {
                        Log.i(TAG, "====refreshAppList==");
                        appListView.refreshAppList();
                    }
                }
            });
    }

    public void setIntegerAppBaseModelTreeMap(TreeMap<Integer, AppBaseModel> integerAppBaseModelTreeMap) {
        this.integerAppBaseModelTreeMap = integerAppBaseModelTreeMap;
    }

    public void setView(AppListView appListView) {
        this.appListView = appListView;
        // new Handler() binds to the calling thread's Looper, so setView must run on a thread that
        // has one, and refreshes then run on that thread.
        handler = new Handler();
    }
}
