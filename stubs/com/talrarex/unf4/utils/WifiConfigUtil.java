// Stand-in for the middleware's com.talrarex.unf4.utils.WifiConfigUtil: WifiConfig to and from JSON through Gson.
package com.talrarex.unf4.utils;

import com.google.gson.Gson;

import xbh.platform.aidl.bean.WifiConfig;

public class WifiConfigUtil {
    private static final Gson GSON = new Gson();

    public static WifiConfig parseWifiConfig(String json) {
        return GSON.fromJson(json, WifiConfig.class);
    }

    public static String toJsonWifiConfig(WifiConfig config) {
        return GSON.toJson(config);
    }
}
