/*
 * Listens for one action built from the app's package name and passes each matching broadcast's
 * extras to ConnectionHub.setParams, logging the action and the result. The registered flag makes
 * registerReceiver and unregisterReceiver safe to repeat, so the receiver is never added twice or
 * removed when absent.
 */
package com.zebra.mdna.dg.peripherals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.util.ConnectionHub;
import app.util.Logger3;

import com.zebra.mdna.dg.DeviceGuardianApp;

/**
 * While the scanner-configuration setting is on, takes configuration broadcasts (parameter bundles in the
 * intent's extras) and sets them on the connected ring scanner.
 */
public class ScannerSetConfigReceiver extends BroadcastReceiver {
    public static final String TAG = ScannerSetConfigReceiver.class.getSimpleName();
    public static final String ACTION_SUFFIX = ".SET_SCANNER_CONFIG";

    public boolean registered;

    /**
     * For a package named a.b, this gives "a.b.SET_SCANNER_CONFIG".
     */
    public static String action(Context context) {
        return context.getPackageName() + ACTION_SUFFIX;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle params = intent.getExtras();
        // Calling equals on the built action keeps a null intent action from throwing; broadcasts
        // with no extras are ignored.
        if (action(context).equals(intent.getAction()) && params != null) {
            boolean set = ConnectionHub.getInstance().setParams(params);
            Logger3.log(TAG, intent.getAction() + " " + set, 0);
        }
    }

    public void registerReceiver() {
        if (!registered) {
            Context context = DeviceGuardianApp.appContext;
            // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver.
            context.registerReceiver(this, new IntentFilter(action(context)), Context.RECEIVER_EXPORTED);
            registered = true;
        }
    }

    public void unregisterReceiver() {
        if (registered) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the flag guards this call.
            DeviceGuardianApp.appContext.unregisterReceiver(this);
            registered = false;
        }
    }
}
