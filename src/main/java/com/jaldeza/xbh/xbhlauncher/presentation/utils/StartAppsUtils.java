/*
 * Static helpers that check for and launch other apps through PackageManager and ActivityManager,
 * keeping no state between calls. isAppInstalled and isIntentExisting gate startApp and
 * startAppByAction. Those two launchers return the check's result, not whether the launch itself
 * worked. startAppForPackageName instead depends on the package supplying a launch intent.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.List;

public class StartAppsUtils {
	private static final String TAG = "StartAppsUtils";

	/**
	 * 获得正在运行的最上层的activity
	 */
	public static ComponentName getTopActivity(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for just the single most recent task, and turns an empty result into null rather
		// than an exception.
		List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (taskInfo.size() == 0) {
			return null;
		}
		Log.d("pc", "top = " + taskInfo.get(0).topActivity);
		return taskInfo.get(0).topActivity;
	}
	
	//检测apk是否可以被卸载．
	public static boolean ifCanUninstallApk(Context context, String packageName) {

		if (context == null) {
			return false;
		}

		try {
			// getPackageInfo throws NameNotFoundException for an unknown package, and the catch
			// below turns that into false, so unknown packages count as not uninstallable.
			int appFlags = context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.flags;

			// Any app carrying FLAG_SYSTEM is reported as not uninstallable, whatever else its
			// flags say.
			if ((appFlags & ApplicationInfo.FLAG_SYSTEM) > 0) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception " + e.getMessage());
			return false;
		}
	}

	//卸载指定安程序序
	public static void uninstallApk(Context context, String packageName) {

		if (null != context) {
			// ACTION_DELETE on a package: URI asks the system to show its uninstall prompt;
			// NEW_TASK lets a non-activity Context start it.
			Uri uri = Uri.parse("package:" + packageName);
			Intent intent = new Intent(Intent.ACTION_DELETE, uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			try {
				context.startActivity(intent);
			} catch (Exception e) {
				Log.i(TAG, "==e " + e.getMessage());
			}
		}
	}

	public static boolean isAppInstalled(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			// Only whether NameNotFoundException is thrown matters; the returned info is
			// discarded.
			pm.getPackageInfo(packagename, 0);
			installed = true;
		} catch (NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	public static boolean isIntentExisting(Context context, String action) {
		// MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, the set an implicit
		// intent like the one in startAppByAction is resolved against.
		List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY);
		if (resolveInfoList.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The result reflects installation only: an installed package with a wrong class name still
	 * returns true, and the failed start is only logged.
	 */
	public static boolean startApp(Context context, String packagame, String classname) {
		boolean isinstall = isAppInstalled(context, packagame);
		if (isinstall) {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(new ComponentName(packagame, classname));
			
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				Log.i(TAG, "==e " + e.getMessage());
			}
		}
		return isinstall;
	}

	public static boolean startAppByAction(Context context, String action) {
		boolean isinstall = isIntentExisting(context, action);
		if (isinstall) {
			Intent intent = new Intent(action);
			context.startActivity(intent);
		}
		return isinstall;
	}

	public static boolean startAppForPackageName(Context context, String packagame) {
		boolean isInstall = false;
		// A null launch intent, for an absent package or one with no launcher activity, makes this
		// return false without starting anything.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packagame);
		if (null != intent) {
			// For this one package, CLEAR_TASK with NEW_TASK clears any existing task, so the app
			// starts afresh instead of resuming its last screen.
			if("com.harison.adver".equals(packagame)){
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			isInstall = true;
		}

		return isInstall;
	}
}
