/*
 * Implements SystemApi by forwarding each call to SDK helper objects for picture, source and
 * system control. A synchronized static accessor builds the single instance, initialises the SDK
 * client with the Application stored by BaseApplication, and then creates each helper. Every
 * operation re-creates its own helper if it is still null, so a failure during setup is retried on
 * the next call. All operations catch and print exceptions instead of throwing them.
 */
package com.jaldeza.platform;

import android.content.Context;

import com.jaldeza.base.BaseApplication;
import com.jaldeza.base.SystemApi;
import com.jaldeza.base.utils.EnumSourceIndex;
import com.jaldeza.platform.bean.SourceItem;
import com.jaldeza.platform.utils.SourceUtils;
import com.talrarex.sdk4.client.UserAPI;
import com.talrarex.sdk4.database.DatabaseHelper;
import com.talrarex.sdk4.picture.PictureHelper;
import com.talrarex.sdk4.sourcemanager.SourceManagerHelper;
import com.talrarex.sdk4.system.SystemHelper;

public class SystemApi350 implements SystemApi {
    private static final int MIN_BRIGHTNESS = 0;
    private static final int MAX_BRIGHTNESS = 100;
    private static final String LightUri = "screen_brightness";
    private static SystemApi systemApi = null;
    private static PictureHelper mDisplayHelper = null;
    private static SourceManagerHelper mSourceHelper = null;
    private static SystemHelper mSystemHelper = null;
    private static DatabaseHelper mDatabaseHelper = null;


    /**
     * BaseApplication.mApp must already be set, because the SDK is initialised with it only on the
     * first call; if the constructor succeeds but a later step throws, the instance is still
     * returned.
     */
    public static synchronized SystemApi getSystemApi() {
        try {
            if (systemApi == null) {
                systemApi = new SystemApi350();
                UserAPI.getInstance().init(BaseApplication.mApp);
            }
            if (mDisplayHelper == null)
                mDisplayHelper = new PictureHelper();
            if (mSourceHelper == null)
                mSourceHelper = new SourceManagerHelper();
            if (mSystemHelper == null)
                mSystemHelper = new SystemHelper();
            if (mDatabaseHelper == null)
                mDatabaseHelper = new DatabaseHelper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemApi;
    }

    @Override
    public void setProguardProtectedEnable(boolean enable) {

    }

    @Override
    public void changeToSource(int source) {
        try {
            if (mSourceHelper == null)
                mSourceHelper = new SourceManagerHelper();
            // Only SOURCE_ANDROID (100) and SOURCE_HDMI1 (9) are distinguished; any other index,
            // for example SOURCE_HDMI2 (10), falls through to the ANDROID default.
            SourceItem item = SourceItem.ANDROID;
            if (EnumSourceIndex.SOURCE_ANDROID == source)
                item = SourceItem.ANDROID;
            else if (EnumSourceIndex.SOURCE_HDMI1 == source)
                item = SourceItem.HDMI1;
            // The enum is converted to the SDK channel number, so HDMI1 becomes 9 and ANDROID
            // becomes 21.
            mSourceHelper.changeToSource(SourceUtils.exchangeTo40(item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void executeCommand(String command) {
        try {
            if (mSystemHelper == null)
                mSystemHelper = new SystemHelper();
            mSystemHelper.executeCommand(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getBacklight(Context context) {
        try {
            if (mDisplayHelper == null)
                mDisplayHelper = new PictureHelper();
            return mDisplayHelper.getBacklight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when creating the helper or reading the value throws.
        return -1;
    }

    @Override
    public void setBacklight(Context context, int value) {
        // Clamps to 0..100 before writing: 150 becomes 100 and -5 becomes 0.
        if (value < MIN_BRIGHTNESS) {
            value = MIN_BRIGHTNESS;
        } else if (value > MAX_BRIGHTNESS) {
            value = MAX_BRIGHTNESS;
        }
        try {
            if (mDisplayHelper == null)
                mDisplayHelper = new PictureHelper();
            mDisplayHelper.setBacklight(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
