/*
 * Groups playback settings: the subtitle, music and date switches start on, picture and video
 * scaling start off, and each instance creates its own subtitle and date models.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model;

public class SettingModel {
    public boolean Subtitle_On;
    public boolean Music_On;
    public boolean Date_On;
    SubtitleModel subtitleModel;
    DateModel dateModel;
    //对不规则分辨率的图片缩放的属性
    public boolean Pic_Scale;
    public boolean Video_Scale;


    public SettingModel() {
        Subtitle_On=true;
        Music_On=true;
        Date_On=true;
        subtitleModel=new SubtitleModel();
        dateModel=new DateModel();
        Pic_Scale = false;
        Video_Scale = false;
    }


}
