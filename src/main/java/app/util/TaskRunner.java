package app.util;

/** A call's listener on the application side and the work that was handed to it. */
public final class TaskRunner {
    public final WebSocketListener<?> listener;
    public final Runnable task;

    public TaskRunner(WebSocketListener<?> listener, Runnable task) {
        this.listener = listener;
        this.task = task;
    }

    public static WebSocketListener<?> getReadyListener(TaskRunner runner) {
        return runner.listener;
    }

    public static WebSocketListener<?> getScheduler(TaskRunner runner) {
        return runner.listener;
    }

    public void runTask() {
        task.run();
    }
}
