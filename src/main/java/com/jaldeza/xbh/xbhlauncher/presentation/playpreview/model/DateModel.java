/*
 * Holds the date overlay's size, corner and color, defaulting to middle size, top-left corner and
 * white. FontSize and FontPosition take the int constants declared in the class.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model;

import android.graphics.Color;

class DateModel {
    public static int DATESIZE_SMALL=0;
    public static int DATESIZE_MIDDLE=1;
    public static int DATESIZE_BIG=2;

    public static int FONT_LEFTTOP=0;
    public static int FONT_RIGHTTOP=1;
    public static int FONT_LEFTBOTTOM=2;
    public static int FONT_RIGHTBOTTOM=3;

    public int FontSize;
    public int FontPosition;
    public int FontColor;

    public DateModel() {
        FontSize=DATESIZE_MIDDLE;
        FontPosition=FONT_LEFTTOP;
        //默认白色字体
        FontColor=Color.WHITE;
    }
}
