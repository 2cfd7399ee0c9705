package app.util;

import java.util.TimerTask;

/**
 * The session timer's task: it runs on the timer's thread and hands the timeout to the manager's handler,
 * which checks it on the main thread.
 */
public class TimerTaskAdapter extends TimerTask {
    public final SessionTimeoutManager manager;

    public TimerTaskAdapter(SessionTimeoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SessionTimeoutManager.getHandler(manager).sendEmptyMessage(0);
    }
}
