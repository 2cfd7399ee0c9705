package app.util;

import android.content.Context;

import java.util.Timer;

/**
 * Idle detection while the device is off power: when registered, DeviceReportTask runs after the idle threshold
 * (minutes) and marks the device idle unless a user is checked in.
 */
public class MotionTrigger {

    private static MotionTrigger instance;
    private static String lastMessage = "";

    private final Context context;
    private Timer timer;

    public MotionTrigger(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MotionTrigger getInstance(Context context) {
        if (instance == null) {
            instance = new MotionTrigger(context);
        }
        return instance;
    }

    public static Context getContext(MotionTrigger trigger) {
        return trigger.context;
    }

    public static String getLastMessage() {
        return lastMessage;
    }

    public static void setLastMessage(String message) {
        lastMessage = message;
    }

    public synchronized void register() {
        unregister();
        timer = new Timer();
        timer.schedule(new DeviceReportTask(this), AppPreferences2.getIdleThreshold(context) * 60000L);
    }

    public synchronized void unregister() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
