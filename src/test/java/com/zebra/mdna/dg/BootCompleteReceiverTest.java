package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: after boot the tracking service starts and the monitor job that restarts it is scheduled. */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {

    @Test
    public void bootCompletedStartsTrackingAndSchedulesTheMonitorJob() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TrackingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(9999);
        assertEquals(DeviceGuardianMonitorService.class.getName(), job.getService().getClassName());
        assertEquals(300000L, job.getMinLatencyMillis());
    }
}
