/*
 * Process-wide settings for time display, marquee display and music status, each cached in a
 * static field and stored through SPrefUtil under a fixed string key. Each getter loads lazily:
 * while its field holds -1 it reads the stored value with a default and caches the result. Each
 * setter updates the field and then writes to storage. After the first read, a getter returns the
 * cached field without going back to storage, so these setters are what keep the two in step.
 * restore writes the default for every setting and also resets three keys that have no cached
 * field.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.model;

import android.util.Log;

import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SystemUtil;

public class OtherSettingModel {

    public static final int FONTSIZE_BIG = 60;
    public static final int FONTSIZE_MIDDLE = 40;
    public static final int FONTSIZE_SMALL = 20;

    /**
     * ARGB colors with full alpha; as Java ints they are negative, and COLOR_WHITE equals -1.
     * White therefore matches the "not loaded" sentinel, so while a text color is white its getter
     * reads storage again on every call.
     */
    public static final int COLOR_RED = 0xffff0000;
    public static final int COLOR_BLUE = 0xff0000ff;
    public static final int COLOR_YELLOW  = 0xffffff00;
    public static final int COLOR_WHITE = 0xffffffff;

    public static final int POS_LEFT_TOP = 0;
    public static final int POS_RIGHT_TOP = 1;

    /**
     * Music, time and marquee statuses all use 0 for on or shown and 1 for off or hidden.
     */
    public static final int MUSIC_STATUS_OFF = 1;
    public static final int MUSIC_STATUS_ON = 0;

    public static final int TIME_STATUS_SHOW = 0;
    public static final int TIME_STATUS_HIDE = 1;

    public static final int MARQUEE_STATUS_SHOW = 0;
    public static final int MARQUEE_STATUS_HIDE = 1;

    public static final float MARQUEE_DEFAULT_BG_TRAN = 0.6f;

    public static final int INVALID = -1;
    /**
     * Every cache starts at -1, which means not yet loaded. The float is compared with -1 too, so
     * a stored transparency of -1.0 would never stay cached.
     */
    private static float mMarqueeBgTran = -1;
    private static int mMarqueeFontSize = -1;
    private static int mMarqueePos = -1;
    private static int mMarqueeSpeed = -1;
    private static int mMarqueeStatus = -1;
    private static int mMarqueeTextColor = -1;
    private static int mMusicStatus = -1;
    private static int mTimeFontSize = -1;
    private static int mTimePos = -1;
    private static int mTimeStatus = -1;
    private static int mTimeTextColor = -1;


    public static float getmMarqueeBgTran() {
        if(mMarqueeBgTran == -1){
            mMarqueeBgTran = SPrefUtil.getFloat("MARQUEE_BG_TRAN", MARQUEE_DEFAULT_BG_TRAN);
        }
        return mMarqueeBgTran;
    }

    public static int getmMarqueeFontSize() {
        if(mMarqueeFontSize == -1){
            // 90 is the marquee font size default both here and in restore, and none of the three
            // FONTSIZE constants has that value.
            mMarqueeFontSize = SPrefUtil.getInt("MARQUEE_FONT_SIZE", 90);
        }
        return mMarqueeFontSize;
    }

    public static int getmMarqueePos() {
        if(mMarqueePos == -1){
            // Marquee position and speed both default to 2, a position that neither POS constant
            // names; restore writes the same 2.
            mMarqueePos = SPrefUtil.getInt("MARQUEE_TEXT_POS", 2);
        }
        return mMarqueePos;
    }

    public static int getmMarqueeSpeed() {
        if(mMarqueeSpeed == -1){
            mMarqueeSpeed = SPrefUtil.getInt("MARQUEE_TEXT_SPEED", 2);
        }
        return mMarqueeSpeed;
    }

    public static int getmMarqueeStatus() {
        if(mMarqueeStatus == -1){
            mMarqueeStatus = SPrefUtil.getInt("MARQUEE_STATUS", MARQUEE_STATUS_SHOW);
        }
        return mMarqueeStatus;
    }

    public static int getmMarqueeTextColor() {
        if(mMarqueeTextColor == -1){
            mMarqueeTextColor = SPrefUtil.getInt("MARQUEE_TEXT_COLOR", COLOR_WHITE);
        }
        return mMarqueeTextColor;
    }

    public static int getmMusicStatus() {
        if(mMusicStatus == -1){
            mMusicStatus = SPrefUtil.getInt("MUSIC_STATUS", MUSIC_STATUS_ON);
        }
        return mMusicStatus;
    }

    public static int getmTimeFontSize() {
        if(mTimeFontSize == -1){
            mTimeFontSize =SPrefUtil.getInt("TIME_FONT_SIZE", FONTSIZE_SMALL);
        }
        return mTimeFontSize;
    }

    public static int getmTimePos() {
        if(mTimePos == -1){
            mTimePos = SPrefUtil.getInt("TIME_TEXT_POS", POS_LEFT_TOP);
        }
        return mTimePos;
    }


    public static int getmTimeStatus() {
        if(mTimeStatus == -1){
            // With no stored TIME_STATUS, the default follows SystemUtil.getPropertyBoolean on
            // persist.show.time with true as its fallback: true gives TIME_STATUS_SHOW (0) and
            // false gives TIME_STATUS_HIDE (1).
            mTimeStatus = SPrefUtil.getInt("TIME_STATUS",
                    SystemUtil.getPropertyBoolean("persist.show.time", true) ? TIME_STATUS_SHOW : TIME_STATUS_HIDE);
        }
        return mTimeStatus;
    }

    public static int getmTimeTextColor() {
        if(mTimeTextColor == -1){
            mTimeTextColor = SPrefUtil.getInt("TIME_TEXT_COLOR", COLOR_WHITE);
        }
        return mTimeTextColor;
    }

    /**
     * Goes through the setters, so the caches and storage both take the defaults. Time status is
     * set to show here even on a device where the system property fallback would hide it.
     */
    public static void restore(){
        Log.d("OtherSettingModel", "restore: ==========");
        setmTimeFontSize(FONTSIZE_SMALL);
        setmTimeTextColor(COLOR_WHITE);
        setmTimePos(POS_LEFT_TOP);
        setmMusicStatus(MUSIC_STATUS_ON);
        setmTimeStatus(TIME_STATUS_SHOW);
        setmMarqueeStatus(MARQUEE_STATUS_SHOW);
        setmMarqueeFontSize(90);
        setmMarqueeTextColor(COLOR_WHITE);
        setmMarqueeBgTran(MARQUEE_DEFAULT_BG_TRAN);
        setmMarqueeSpeed(2);
        setmMarqueePos(2);
        // These three keys have no cache field in this class and are written straight to storage.
        setmChangeImageTime();
        setDefaultImageAnimationType();
        setDefaultTemplatePosition();
    }
    private static void setDefaultImageAnimationType(){
        // Calls the SPrefUtil in common.utils by its full name, while every other storage call in
        // this class goes to the imported playpreview.utils SPrefUtil.
        com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil.putInt("setting_image_animition_type", 0);
    }

    private static void setDefaultTemplatePosition(){
        SPrefUtil.putInt("template_position", 0);
    }
    public static void setmChangeImageTime(){
        // The switch time is stored as the string "5000", not as an int.
        SPrefUtil.putString("picture_switch_time", "5000");
    }

    /**
     * Each setter writes the cache first and storage second. Passing -1 stores -1 but leaves the
     * cache in its not-loaded state, so the next get reads the value back from storage.
     */
    public static void setmMarqueeBgTran(float mMarqueeBgTran) {
        OtherSettingModel.mMarqueeBgTran = mMarqueeBgTran;
        SPrefUtil.putFloat("MARQUEE_BG_TRAN", mMarqueeBgTran);
    }

    public static void setmMarqueeFontSize(int mMarqueeFontSize) {
        OtherSettingModel.mMarqueeFontSize = mMarqueeFontSize;
        SPrefUtil.putInt("MARQUEE_FONT_SIZE", mMarqueeFontSize);
    }

    public static void setmMarqueePos(int mMarqueePos) {
        OtherSettingModel.mMarqueePos = mMarqueePos;
        SPrefUtil.putInt("MARQUEE_TEXT_POS", mMarqueePos);
    }

    public static void setmMarqueeSpeed(int mMarqueeSpeed) {
        OtherSettingModel.mMarqueeSpeed = mMarqueeSpeed;
        SPrefUtil.putInt("MARQUEE_TEXT_SPEED", mMarqueeSpeed);

    }

    public static void setmMarqueeStatus(int mMarqueeStatus) {
        OtherSettingModel.mMarqueeStatus = mMarqueeStatus;
        SPrefUtil.putInt("MARQUEE_STATUS", mMarqueeStatus);

    }

    public static void setmMarqueeTextColor(int mMarqueeTextColor) {
        OtherSettingModel.mMarqueeTextColor = mMarqueeTextColor;
        SPrefUtil.putInt("MARQUEE_TEXT_COLOR", mMarqueeTextColor);

    }

    public static void setmMusicStatus(int mMusicStatus) {
        OtherSettingModel.mMusicStatus = mMusicStatus;
        SPrefUtil.putInt("MUSIC_STATUS", mMusicStatus);
    }

    public static void setmTimeFontSize(int mTimeFontSize) {
        OtherSettingModel.mTimeFontSize = mTimeFontSize;
        SPrefUtil.putInt("TIME_FONT_SIZE", mTimeFontSize);
    }

    public static void setmTimePos(int mTimePos) {
        OtherSettingModel.mTimePos = mTimePos;
        SPrefUtil.putInt("TIME_TEXT_POS", mTimePos);
    }

    public static void setmTimeStatus(int mTimeStatus) {
        OtherSettingModel.mTimeStatus = mTimeStatus;
        SPrefUtil.putInt("TIME_STATUS", mTimeStatus);
    }

    public static void setmTimeTextColor(int mTimeTextColor) {
        OtherSettingModel.mTimeTextColor = mTimeTextColor;
        SPrefUtil.putInt("TIME_TEXT_COLOR", mTimeTextColor);
    }
}
