/*
 * The view contract for the clock, marquee and music overlays. The caller pushes each display
 * setting separately through these setters, including text, on/off status, position, font size,
 * colour, marquee background transparency and roll speed.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view;

public interface OtherView {

       void setTimeText(String time);

       void setTimeStatus(int status);

       void setTimePos(int pos);

       void setTimeFontSize(int size);

       void setTimeTextColor(int color);

       void setMarqueeStatus(int status);

       void setMarqueePos(int pos);

       void setMarqueeFontSize(int fontSize);

       void setMarqueeTextColor(int color);

       void setMarqueeBgTran(float tran);

       void setMarqueeRollSpeed(int speed);

       void setMusicStatus(int status);

}
