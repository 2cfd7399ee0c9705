package app.util;

import com.zebra.mdna.dg.TrackingService;

import java.util.TimerTask;

/** The reminder ReminderScheduler sets: when it is due the device's state is reported, and the next one is set. */
public class HeartbeatTask extends TimerTask {
    private final ReminderScheduler scheduler;

    public HeartbeatTask(ReminderScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        TrackingService.reportDeviceEventChangeForAutomation(ReminderScheduler.getAppContext(scheduler));
        scheduler.reschedule();
    }
}
