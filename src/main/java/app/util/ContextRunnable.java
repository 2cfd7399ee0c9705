package app.util;

/**
 * Runnable that runs a task with the given scope attached.
 */
public class ContextRunnable implements Runnable {

    public final CallScope stateHolder;
    public final Runnable task;

    public ContextRunnable(CallScope stateHolder, Runnable task) {
        this.stateHolder = stateHolder;
        this.task = task;
    }

    @Override
    public void run() {
        // Attach the scope for the task and restore the previous one afterwards.
        CallScope scope = this.stateHolder.attach();
        try {
            this.task.run();
        } finally {
            this.stateHolder.detach(scope);
        }
    }
}
