package app.util;

/** The task that a {@link SerialExecutor2} queues when it hands a new worker to its executor. */
public final class QueuedTask implements Runnable {
    public final SerialExecutor2 owner;
    public final Runnable task;

    public QueuedTask(SerialExecutor2 owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }

    @Override
    public String toString() {
        return this.task.toString();
    }
}
