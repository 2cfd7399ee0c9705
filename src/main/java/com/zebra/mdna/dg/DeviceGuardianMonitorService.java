package com.zebra.mdna.dg;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.util.DeviceGuardianUtils;

/** The job DeviceGuardianUtils.scheduleJob schedules: restarts tracking when it stopped, then schedules itself again. */
public class DeviceGuardianMonitorService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!TrackingService.serviceRunning) {
            BootCompleteReceiver.startTrackingService(this);
        }
        DeviceGuardianUtils.scheduleJob(this);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
