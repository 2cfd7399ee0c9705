package app.util;

/** Tracks whether its work is idle, starting or running; subclasses decide what each phase does. */
public abstract class AbstractLifecycleAdapter {
    public static final int IDLE = 0;
    public static final int STARTING = 1;
    public static final int RUNNING = 2;

    public int state = IDLE;

    public abstract void handleStarting();

    public abstract void handleRunning();

    public void stopIfStarting() {
        if (state == STARTING) {
            state = IDLE;
        }
    }

    public void stopIfRunning() {
        if (state == RUNNING) {
            state = IDLE;
        }
    }
}
