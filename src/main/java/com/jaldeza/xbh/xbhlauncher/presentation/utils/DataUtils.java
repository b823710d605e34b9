/*
 * Builds the launcher's paged app grid and stores where each app sits. getAppDataModel queries all
 * launchable activities, drops filtered packages, and reads each app's saved "screen=;=index"
 * position from SharedPreferences under the key packageName+activityName. Placed apps are grouped
 * by screen in a TreeMap, and the screens are renumbered 0..n-1. Free slots are then filled with
 * unplaced apps, extra screens are added for any that remain, and every position is written back,
 * so the next call reads the same layout. removeKey clears one stored position, and getFileContent
 * is a separate text-file reader.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SystemUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.model.AppBaseModel;
import com.jaldeza.xbh.xbhlauncher.presentation.model.AppDataModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class DataUtils {

    private static final String TAG = "DataUtils";

    /**
     * Capacity passed to every AppBaseModel (one screen page) created here.
     */
    private static final int MAX_APPS = 15;
    /**
     * One preferences file shared by getString, putString and removeKey; the keys join package and
     * activity name with no separator.
     */
    private static final String PREFERENCE_NAME = "PREFERENCE_NAME";

    public static TreeMap<Integer, AppBaseModel> getAppDataModel(Context context) {
        Log.i(TAG, "======getAppDataModel==");
        PackageManager packageManager = context.getPackageManager();
        //设置动作
        Intent intent = new Intent(Intent.ACTION_MAIN);
        //设置分类
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        //获取所有可启动的应用程序信息
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        // With no query result an empty map is returned and no positions are written.
        if (infos == null) {
            return new TreeMap<>();
        }

        //创建应用信息实体类
        AppDataModel appData = null;
        AppBaseModel appBaseModel = null;
        TreeMap<Integer, AppBaseModel> screenAppMap = new TreeMap<>();
        List<AppDataModel> emptyAppList = new ArrayList<>();
        List<String> sysAppFilter = null;
        // The filter list is picked by system properties: a customer-name match first, then the
        // hide-ltvsettings flag, else the default array. If the resource lookup throws,
        // sysAppFilter stays null and the check at the filter step lets every package through.
        try {
            if (SystemUtil.getProperty("persist.sys.customer.name", "").equals("haier")) {
                sysAppFilter = Arrays.asList(context.getResources().getStringArray(R.array.app_filter_haier_array));
            } else if (SystemUtil.getProperty("persist.hide.ltvsettings", "").equals("true")) {
                sysAppFilter = Arrays.asList(context.getResources().getStringArray(R.array.app_filter_dahua_array));
            } else {
                sysAppFilter = Arrays.asList(context.getResources().getStringArray(R.array.app_filter_array_no_net));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.getMessage());
        }
        // The one package tested below is kept only when this property is exactly "true".
        boolean showGms = false;
        if (SystemUtil.getProperty("persist.sys.google.setting.show", "").equals("true")) {
            showGms = true;
        }
        //遍历集合展示数据
        for (ResolveInfo info : infos) {
            ActivityInfo activityInfo = info.activityInfo;
            //获取程序名
            CharSequence title = activityInfo.loadLabel(packageManager);
            //获取程序图标
            Drawable drawable = activityInfo.loadIcon(packageManager);
            //资源
            int iconResId = activityInfo.getIconResource();
            //应用的包名
            String packageName = activityInfo.packageName;
            //启动acticity名称，ex : com.android.calc.Calculator
            String startActivityName = activityInfo.name;
            Log.i(TAG, "packageName " + packageName + " name " + startActivityName);

            if (sysAppFilter != null) {
                if (sysAppFilter.contains(packageName)) {
                    continue;
                }
            }
       if (!showGms) {
                if ("com.google.android.gms".equals(packageName)) {
                    continue;
                }
            }
            // A null value means the app was never placed, so it joins emptyAppList and is given a
            // slot later.
            String screenAppsString = DataUtils.getString(context, packageName + startActivityName);
            if (null == screenAppsString) {
                appData = new AppDataModel();
                appData.setTitle(title + "");
                appData.setStartActivityName(startActivityName);
                appData.setPackageName(packageName);
                appData.setDrawable(drawable);
                appData.setDrawableId(iconResId);
                emptyAppList.add(appData);
            } else {

                // A stored value like "2=;=7" splits into screen 2 and index 7; an empty part
                // sends the app to the unplaced list instead.
                String[] split = screenAppsString.split("=;=");
                if (split[0].equals("") || split[1].equals("")) {
                    appData = new AppDataModel();
                    appData.setTitle(title + "");
                    appData.setStartActivityName(startActivityName);
                    appData.setPackageName(packageName);
                    appData.setDrawable(drawable);
                    appData.setDrawableId(iconResId);
                    emptyAppList.add(appData);
                    continue;
                }
                int screen = Integer.parseInt(split[0]);
                int appIndex = Integer.parseInt(split[1]);
                Log.i(TAG, "==split[0]=" + split[0] + " split[1] " + split[1]);
                Log.i(TAG, "==screen=" + screen + " appIndex " + appIndex + "title " + title);

                appData = new AppDataModel();
                appData.setTitle(title + "");
                appData.setStartActivityName(startActivityName);
                appData.setPackageName(packageName);
                appData.setDrawable(drawable);
                appData.setDrawableId(iconResId);
                appData.setScreen(screen);
                appData.setIndex(appIndex);

                // Apps saved on the same screen go into one AppBaseModel; the first app on a
                // screen creates it.
                if (screenAppMap.containsKey(screen)) {
                    appBaseModel = screenAppMap.get(screen);

                    List<AppDataModel> appDataModelList = appBaseModel.getAppDataModelList();
                    appDataModelList.add(appData);
                    appBaseModel.setAppDataModelList(appDataModelList);
                    screenAppMap.put(screen, appBaseModel);
                } else {
                    appBaseModel = new AppBaseModel(MAX_APPS);
                    appBaseModel.setScreen(screen);
                    List<AppDataModel> appDataModelList = new ArrayList<>();
                    appDataModelList.add(appData);
                    appBaseModel.setAppDataModelList(appDataModelList);
                    screenAppMap.put(screen, appBaseModel);
                }
            }
        }

        // An ascending list lets position i stand for the i-th smallest stored screen, so stored
        // screens 0, 3 and 5 become 0, 1 and 2.
        Set<Integer> keys = screenAppMap.keySet();
        List<Integer> screenList = new ArrayList<Integer>();
        screenList.addAll(keys);
        Collections.sort(screenList);

        List<String> emptyIndex;
        for (int i = 0; i < screenList.size(); i++) {
            appBaseModel = screenAppMap.get(screenList.get(i));
            // refreshEmptyList runs before getEmptyList is read here and again after the page is
            // filled, so the two are read in step.
            appBaseModel.refreshEmptyList();
            appBaseModel.setScreen(i);
            List<AppDataModel> appDataModelList = appBaseModel.getAppDataModelList();
            emptyIndex = appBaseModel.getEmptyList();
            for (AppDataModel model : appDataModelList) {
                model.setScreen(i);
            }
            // Free slots are filled in order, each taking the first unplaced app, which keeps the
            // query order; each index string becomes the app's int index.
            for (String index : emptyIndex) {
                if (emptyAppList.size() == 0) {
                    break;
                }
                appData = emptyAppList.get(0);
                emptyAppList.remove(appData);
                appBaseModel.setScreen(i);
                appData.setScreen(i);
                appData.setIndex(Integer.parseInt(index));
                appDataModelList.add(appData);
            }
            appBaseModel.setAppDataModelList(appDataModelList);
            appBaseModel.refreshEmptyList();
            Log.i(TAG, "=1=integer=" + i);
            //屏幕序号重排为连续值，移除旧的键
            screenAppMap.remove(screenList.get(i));
            screenAppMap.put(i, appBaseModel);
        }
        // Leftover apps get new pages numbered from the current map size, so after pages 0–2 the
        // next is 3; each new page takes apps until its empty list or the leftovers run out.
        while (emptyAppList.size() != 0) {
            appBaseModel = new AppBaseModel(MAX_APPS);
            int newScreen = screenAppMap.size();
            List<AppDataModel> appDataModelList = new ArrayList<>();
            emptyIndex = appBaseModel.getEmptyList();
            for (String index : emptyIndex) {
                if (emptyAppList.size() == 0) {
                    break;
                }
                appData = emptyAppList.get(0);
                emptyAppList.remove(appData);
                appBaseModel.setScreen(newScreen);
                appData.setScreen(newScreen);
                appData.setIndex(Integer.parseInt(index));
                appDataModelList.add(appData);
            }
            appBaseModel.setAppDataModelList(appDataModelList);
            appBaseModel.refreshEmptyList();
            Log.i(TAG, "=1=size=" + newScreen);
            screenAppMap.put(newScreen, appBaseModel);
        }
        // Every app's final position is saved with a blocking commit. An app still reading screen
        // -1 takes its page's screen number first.
        for (int i : screenAppMap.keySet()) {
            appBaseModel = screenAppMap.get(i);
            for (AppDataModel dataModel : appBaseModel.getAppDataModelList()) {
                int screen = dataModel.getScreen();
                if (screen == -1) {
                    screen = appBaseModel.getScreen();
                    dataModel.setScreen(screen);
                }
                boolean saved = putString(context, dataModel.getPackageName() + dataModel.getStartActivityName(), screen + "=;=" + dataModel.getIndex());
                if (saved) {
                    Log.i(TAG, "应用保存成功");
                } else {
                    Log.i(TAG, "应用保存失败");
                }
            }
        }

        return screenAppMap;
    }
    /**
     * Returns "" for a null, missing or directory file, or a name not ending in "txt" (no dot is
     * required). Otherwise it returns every UTF-8 line with "\n" after each, or the lines read
     * before an exception.
     */
    public static String getFileContent(File fullName) {
        String strRet = "";
        if ((fullName != null)&&(fullName.exists())&& !fullName.isDirectory() ) {
            String name = fullName.getName();
            if (name.endsWith("txt")) {
                InputStream instream = null;
                BufferedReader reader = null;

                try {
                    instream = new FileInputStream(fullName);
                    InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
                    reader = new BufferedReader(inputreader);
                    String line = "";

                    while ((line = reader.readLine()) != null) {
                        strRet += line + "\n";
                    }

                    instream.close();
                }
                catch (Exception e1) {
                    Log.d("TestFile", e1.getMessage());
                }
                finally {
                    if (instream != null) {
                        try {
                            instream.close();
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return strRet;
    }

    /**
     * 读取
     */
    private static String getString(Context context, String key) {
        // Returns null when the key is absent, which getAppDataModel reads as an unplaced app.
        return getString(context, key, null);
    }

    /**
     * 读取
     */
    private static String getString(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }


    /**
     * 保存
     */
    private static boolean putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns whether the write succeeded; getAppDataModel
        // only logs the result.
        return editor.commit();
    }

    /**
     * 清除指定键值对
     */
    public static boolean removeKey(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        // Once a key is removed, the next getAppDataModel treats that app as unplaced and gives it
        // the first free slot.
        return editor.commit();
    }


}
