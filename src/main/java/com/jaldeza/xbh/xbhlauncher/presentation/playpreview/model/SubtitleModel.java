/*
 * Holds the subtitle's position, font size, color, alpha and speed, with defaults set in the
 * constructor. Position values are not in screen order: bottom is 0, top is 1 and middle is 2.
 * Speed runs from 0 to 4, slowest to fastest.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model;

import android.graphics.Color;

//自定义字幕模式
class SubtitleModel {
    public static int POSITION_TOP=1;
    public static int POSITION_MIDDLE=2;
    public static int POSITION_BOTTOM=0;

    public static int FONTSIZE_SMALL=0;
    public static int FONTSIZE_MIDDLE=1;
    public static int FONTSIZE_BIG=2;

    public static int SPEED_SLOW=0;
    public static int SPEED_LITTLESLOW=1;
    public static int SPEED_NORMAL=2;
    public static int SPEED_LITTLEFAST=3;
    public static int SPEED_FAST=4;

    public int Position;
    public int FontSize;
    public int FontColor;
    public float SubtitleAlpha;
    public int Speed;

    public SubtitleModel() {
        //默认显示在底部
        Position=POSITION_BOTTOM;
        //字体大小默认中等字体
        FontSize=FONTSIZE_MIDDLE;
        //白色字体
        FontColor= Color.WHITE;
        SubtitleAlpha=0.4f;
        //默认速度正常
        Speed=SPEED_NORMAL;
    }
}
