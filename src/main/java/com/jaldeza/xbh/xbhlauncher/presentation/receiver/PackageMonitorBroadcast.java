/*
 * Reacts to package install, removal and update broadcasts by showing a short toast. A removed
 * package also has its stored data cleared. Then, for any action, it asks the launcher state
 * helper to refresh and posts a refresh string on the default EventBus.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jaldeza.xbh.xbhlauncher.presentation.LauncherAppStateHelp;
import com.jaldeza.xbh.xbhlauncher.presentation.R;

import org.greenrobot.eventbus.EventBus;

public class PackageMonitorBroadcast extends BroadcastReceiver {
    private static final String TAG = "PackageMonitor";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Stays empty for an action with no case, so the log line then prints only the separator.
        String message = "";
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
                message = context.getString(R.string.tv_app_installed);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                message = context.getString(R.string.tv_app_del);
                // An update first sends a removal with EXTRA_REPLACING set to true, and cleanup is
                // skipped then so the package's data survives the update.
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    // The data string is the full package: URI, not a bare package name.
                    LauncherAppStateHelp.getInstance(context.getApplicationContext())
                            .clearPackageData(context.getApplicationContext(),intent.getDataString());
                }
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case Intent.ACTION_PACKAGE_REPLACED:
                message = context.getString(R.string.tv_app_updata);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
        }
				// Runs after the switch for every action, including ones with no matching case.
				LauncherAppStateHelp.getInstance(context.getApplicationContext()).sendReFresh();

        Log.i(TAG, "=========" + message);
        // Posted as a plain String, so it reaches subscribers of String events.
        EventBus.getDefault().post("refresh_applist");
    }

}
