// Stand-in for the middleware client com.talrarex.unf4.client.API: init binds to the platform service stand-in.
package com.talrarex.unf4.client;

import android.content.Context;

import xbh.platform.aidl.XbhAidlApi;

public class API {
    private static final API INSTANCE = new API();
    private boolean checkId = true;

    public static API getInstance() {
        return INSTANCE;
    }

    /** Whether init checks the caller's ID; the stand-in keeps no IDs to check. */
    public void setCheckID(boolean checkId) {
        this.checkId = checkId;
    }

    /** True once a context is given and the platform service is ready. */
    public boolean init(Context context) {
        return context != null && XbhAidlApi.getInstance().isInit();
    }
}
