// Stand-in for the middleware's system service com.talrarex.unf4.System.UNFSystem: build time from android.os.Build.
package com.talrarex.unf4.System;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UNFSystem {
    private static final UNFSystem INSTANCE = new UNFSystem();

    public static UNFSystem getInstance() {
        return INSTANCE;
    }

    public String UNFGetCurrentBuildTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(Build.TIME));
    }
}
