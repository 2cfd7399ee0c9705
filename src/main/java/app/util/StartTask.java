package app.util;

/** Runs a {@link TaskOwner2}'s start-up; then it runs, or it fails with the start-up's error. */
public class StartTask implements Runnable {
    public final TaskDispatcher dispatcher;

    public StartTask(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        try {
            dispatcher.owner.startUp();
            dispatcher.stopIfStarting();
        } catch (Throwable failure) {
            dispatcher.setFailed(failure);
        }
    }
}
