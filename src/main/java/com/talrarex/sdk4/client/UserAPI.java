/*
 * Process-wide singleton that stores the app context and picks the SDK path at startup. When the
 * installed middleware package's version name starts with "3", init turns off the ID check and
 * initializes API; otherwise it returns XbhAidlApi's isInit result. init must run before
 * isSupprotMW3, because the version check reads the context that init stores.
 */
package com.talrarex.sdk4.client;

import android.content.Context;
import android.content.pm.PackageManager;

import com.talrarex.unf4.client.API;

import xbh.platform.aidl.XbhAidlApi;

/**
 * 用户API管理类
 */
public class UserAPI {
    private static final String TAG = "UserApi";
    private static volatile UserAPI instance;

    private UserAPI() {}

    public static UserAPI getInstance() {
        if (instance == null) {
            synchronized (UserAPI.class) {
                if (instance == null) {
                    instance = new UserAPI();
                }
            }
        }
        return instance;
    }

    private Context mContext;

    public Context getContext() {
        return mContext;
    }
    private static final String MIDDLE_PACKAGE_NAME = "xbh.platform.middleware";

    private static String getMiddleVersion() throws PackageManager.NameNotFoundException {
        return UserAPI.getInstance().getContext().getPackageManager().getPackageInfo(MIDDLE_PACKAGE_NAME, 0).versionName;
    }

    public static boolean isSupprotMW3() {
        try {
            String version = getMiddleVersion();
            // For example, version "3.0.1" selects the API path, while "2.9" or "13" selects the
            // XbhAidlApi path.
            return version.startsWith("3");
        } catch (PackageManager.NameNotFoundException e) {
            // middleware not installed
        }
        return false;
    }

    public boolean init(Context context) {
        mContext = context;

        if(isSupprotMW3()){
            // The ID check is switched off before init is called on API, so it already applies
            // during that init.
            API.getInstance().setCheckID(false);
            return API.getInstance().init(context);
        }else {
            return XbhAidlApi.getInstance().isInit();
        }
    }


}
