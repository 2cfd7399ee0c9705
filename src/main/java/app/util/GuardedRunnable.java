package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Runs a task and logs whatever it throws before passing it on, so a failure on an executor thread is not lost. */
public final class GuardedRunnable implements Runnable {
    private static final Logger LOG = Logger.getLogger(GuardedRunnable.class.getName());

    private final Runnable task;

    public GuardedRunnable(Runnable task) {
        this.task = Preconditions6.checkNotNull(task, "task");
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException | Error e) {
            LOG.log(Level.SEVERE, "Exception while executing runnable " + task, e);
            throw e;
        }
    }

    @Override
    public String toString() {
        return "GuardedRunnable(" + task + ")";
    }
}
