/*
 * Mutable holder for one app entry: title, package and start activity names, a screen number and
 * slot index that AppBaseModel.refreshEmptyList compares against, and an icon held as a Drawable
 * or as an int id.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.model;

import android.graphics.drawable.Drawable;

public class AppDataModel {
    private String title;
    private String packageName;
    private String startActivityName;
    /**
     * Both start at -1 until set. With these defaults, AppBaseModel.refreshEmptyList matches the
     * entry only when its own screen is also -1, and it then looks for the slot string "-1", which
     * the list built by its constructor never holds.
     */
    private int screen = -1;
    private int index = -1;
    private int drawableId;
    private Drawable drawable;



    public AppDataModel() {
    }

    /**
     * Sets every field except drawableId, which stays 0 until setDrawableId is called.
     */
    public AppDataModel(String title, String packageName, String startActivityName, int screen, int index, Drawable drawable) {
        this.title = title;
        this.packageName = packageName;
        this.startActivityName = startActivityName;
        this.screen = screen;
        this.index = index;
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getIndex() {
        return index;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getScreen() {
        return screen;
    }

    public String getStartActivityName() {
        return startActivityName;
    }

    public String getTitle() {
        return title;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public void setStartActivityName(String startActivityName) {
        this.startActivityName = startActivityName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "AppModel{" +
                ", title='" + title + '\'' +
                ", packageName='" + packageName + '\'' +
                ", startActivityName='" + startActivityName + '\'' +
                ", screen='" + screen + '\'' +
                ", index='" + index + '\'' +
                '}';
    }
}
