/*
 * Keeps a shared static stack of Activity instances that callers push and remove, and asks the
 * platform ActivityManager about the foreground task. isLauncherActivity builds on
 * getTopRunningActivityName, while the stack methods work on their own. The class also answers two
 * device checks: one that reads system properties and one aging-mode flag.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SystemUtil;

import java.util.EmptyStackException;
import java.util.List;
import java.util.Stack;

public class ActivityUtils {
    /**
     * Shared by every caller; nothing here pops it, so entries leave only through removeActivity.
     */
    static Stack<Activity> activityUtilsStack = new Stack<>();

//    1.添加Activity 到栈 根据需要删除
//    Add an Activity to the stack
    public static void addActivity(Activity activity) {
        activityUtilsStack.add(activity);
    }

//    2.根据需要从栈中移除Activity
//    Remove an Activity from the stack
    public static void removeActivity(Activity activity) {
        synchronized(activityUtilsStack){
            activityUtilsStack.remove(activity);
        }

    }

//    3.获取ActivityUtils栈
//    Get the ActivityUtils stack
    public static Stack<Activity> getActivityUtilsStack() {
        Stack<Activity> stack = new Stack<>();
        // Copying lets callers push or pop the returned stack without changing the shared one,
        // though the Activity objects themselves are the same instances.
        stack.addAll(activityUtilsStack);
        return stack;
    }

    public static boolean getVideoShowImgPermession(){
        String feature = SystemUtil.getProperty("ro.product.chip.type","");
        // True only when the lowercased manufacturer contains a fixed vendor token and the chip
        // type property contains "350"; an unset property reads as "" and fails.
        if(Build.MANUFACTURER.toLowerCase().contains("hisilicon") && SystemUtil.getProperty("ro.product.chip.type","").contains("350")){
            return true;
        }else{
            return false;
        }
    }

    //    4.获取栈顶的Activity 对应退出时候的下一个
//    Get the Activity at the top of the stack
    public static Activity getLastActivity() {
        Activity activity = null;
        try {
            // peek leaves the Activity on the stack; on an empty stack the exception is caught and
            // null is returned.
            activity = activityUtilsStack.peek();
        } catch (EmptyStackException e) {
            e.printStackTrace();
        }
        return activity;
    }

//    5.获取当前栈顶运行的Activity名称
//    Get the simple class name of the top running Activity
    public static String getTopRunningActivityName(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //am.getRunningTasks会获取当前正在运行的Task
        List<ActivityManager.RunningTaskInfo> run = am.getRunningTasks(1);
        // An empty task list gives null, which isLauncherActivity treats as not a launcher screen.
        if(run.size() == 0){
            return null;
        }
        //取类名的最后一段作为Activity名称
        String[] nameParts = run.get(0).topActivity.getClassName().split("\\.");
        return nameParts[nameParts.length - 1];
    }

//    6.判断应用程序是否在顶部
//    Determine if the app is on top
    public static boolean isAppTop(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null){
                return false;
            }
            //获取最近启动的task集合
            List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
            if ((runningTasks != null) && (runningTasks.size() > 0)) {
                String pkgName = runningTasks.get(0).topActivity.getPackageName();
                // Only the top task's package is compared; any exception during the lookup also
                // ends in false.
                if ("com.jaldeza.xbh.xbhlauncher.presentation".equals(pkgName)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断栈顶是否为启动器相关的Activity
     */
    public static boolean isLauncherActivity(Context context){
        if(null != context){
            String topActivity = getTopRunningActivityName(context);
            // Only simple class names are compared, so an Activity with one of these names in
            // another package also counts.
            if("Home3Activity".equals(topActivity) || "PreviewActivity".equals(topActivity) || "UsingHelpActivity".equals(topActivity) || "AppListActivity".equals(topActivity)){
                return true;
            }
            return false;
        }
        return false;
    }

//  7.是否处于aging模式，始终返回false

    public static boolean checkAgingMode(Context context){
        return false;
    }


}
