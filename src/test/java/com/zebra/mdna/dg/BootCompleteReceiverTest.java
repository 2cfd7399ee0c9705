/*
 * Sends the boot broadcast to the app's own package and runs the main looper so the receiver
 * handles it. It then builds the started service and checks its foreground notification, and reads
 * the job left under id 9999.
 */
package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: after boot the tracking service starts with its ongoing notification; the monitor job that restarts it is scheduled. */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {

    @Test
    public void bootCompletedStartsTrackingAndSchedulesTheMonitorJob() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest(); // no account signed in by an earlier test class
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)); // the device always holds one
        // setPackage limits delivery to this app's receivers, so only its manifest receiver
        // handles the boot.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Broadcasts are delivered through the main looper, so nothing has been received until it
        // runs idle.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TrackingService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start request, so the service is built from that intent and
        // given one start command before it has a foreground notification.
        TrackingService service = Robolectric.buildService(TrackingService.class, started).create().startCommand(0, 1).get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertNotEquals(0, ongoing.flags & Notification.FLAG_ONGOING_EVENT);
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(9999);
        assertEquals(DeviceGuardianMonitorService.class.getName(), job.getService().getClassName());
        // 300000 ms is five minutes.
        assertEquals(300000L, job.getMinLatencyMillis());
    }
}
