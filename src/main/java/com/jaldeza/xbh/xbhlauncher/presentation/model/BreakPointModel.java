/*
 * Plain data holder for a path, separate image and video paths, and two integers named duration
 * and marqueeTime. Each field stays null or 0 until its setter runs, and nothing here checks or
 * converts the values.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.model;

public class BreakPointModel {

    private String path;
    private String imgPath;
    private String videoPath;
    private int duration;
    private int marqueeTime;

    public int getDuration() {
        return duration;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getMarqueeTime() {
        return marqueeTime;
    }

    public String getPath() {
        return path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setMarqueeTime(int marqueeTime) {
        this.marqueeTime = marqueeTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Prints all five fields, with unset paths shown as the text null, so it can be logged before
     * every setter has run.
     */
    @Override
    public String toString() {
        return "BreakPointModel{" +
                "path='" + path + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", duration=" + duration +
                ", marqueeTime=" + marqueeTime +
                '}';
    }
}
