package app.util;

/** Runs a {@link TaskOwner2}'s shut-down; then it is terminated, or it fails with the shut-down's error. */
public class StopTask2 implements Runnable {
    public final TaskDispatcher dispatcher;

    public StopTask2(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        try {
            dispatcher.owner.shutDown();
            dispatcher.stopIfRunning();
        } catch (Throwable failure) {
            dispatcher.setFailed(failure);
        }
    }
}
