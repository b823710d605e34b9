/*
 * Mutable bean for one app's package name, activity name, label, icon and install time, with
 * equality based on the package name alone.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.model;

import android.graphics.drawable.Drawable;

public class AppInfo {

    private String packageName;
    private String activityName;
    /**
     * transient keeps the Drawable out of Java serialization, so a deserialized copy has a null
     * icon.
     */
    private transient Drawable ico;
    private String labelName;
    private long installTime;

    //getter setter

    public AppInfo() {
    }

    public String getActivityName() {
        return activityName;
    }

    public Drawable getIco() {
        return ico;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setIco(Drawable ico) {
        this.ico = ico;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "packageName='" + packageName + '\'' +
                ", activityName='" + activityName + '\'' +
                ", ico=" + ico +
                ", labelName='" + labelName + '\'' +
                ", installTime=" + installTime +
                '}';
    }

    //equals

    @Override
    public boolean equals(Object o) {
        // Entries are equal when their package names match, whatever their activity, label, icon
        // or time, so com.a with activity X equals com.a with activity Y. The getClass test,
        // rather than instanceof, means a subclass instance never equals a plain AppInfo.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        AppInfo appInfo = (AppInfo) o;
        // packageName must be set on this object first, or this line and hashCode throw
        // NullPointerException; a null name on the other object only makes the result false.
        return packageName.equals(appInfo.packageName);
    }

    @Override
    public int hashCode() {
        // Hashes what equals compares, so equal entries meet in hash sets and maps.
        return packageName.hashCode();
    }
}
