/*
 * Starts TrackingService when the device finishes booting and schedules the monitor job that keeps
 * it running. DeviceGuardianMonitorService calls startTrackingService on its own when it finds the
 * service stopped.
 */
package com.zebra.mdna.dg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.util.DeviceGuardianUtils;
import app.util.Logger3;

/** Starts the tracking service after boot (and on request), and schedules the job that keeps it running. */
public class BootCompleteReceiver extends BroadcastReceiver {

    public static final String TAG = BootCompleteReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            startService(context);
        }
    }

    /** Starts tracking and schedules DeviceGuardianMonitorService. */
    public static void startService(Context context) {
        startTrackingService(context);
        DeviceGuardianUtils.scheduleJob(context);
    }

    public static void startTrackingService(Context context) {
        // No service is started while a configuration is being applied. The scheduled job tries
        // again on its next run, once it sees the service not running.
        if (DeviceGuardianApp.Companion.isConfigurationInProgress()) {
            return;
        }
        Intent intent = new Intent(context, TrackingService.class);
        try {
            // From Android 8 a background start must go through startForegroundService, and the
            // service must then call startForeground, as TrackingService.onCreate does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (IllegalStateException e) {
            // Starting a service can be refused with IllegalStateException when background starts
            // are not allowed. The error is logged at level 4 instead of crashing the receiver.
            Logger3.logError(TAG, e.getMessage(), 4);
        }
    }
}
