package app.util;

import java.util.TimerTask;

/** The scheduled retry of a failed licence enrolment: its listener enrols again. */
public class LicenseRetryTask extends TimerTask {
    public final LicenseCheckScheduler scheduler;

    public LicenseRetryTask(LicenseCheckScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        LicenseListener listener = LicenseCheckScheduler.getLicenseHandler(scheduler);
        if (listener != null) {
            listener.onAuthError();
        }
    }
}
