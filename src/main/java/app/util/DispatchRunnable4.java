/*
 * Runnable that calls the stored task's execute when run, so the task can be handed to any thread
 * or executor.
 */
package app.util;

public class DispatchRunnable4 implements Runnable {
    public final Dispatcher dispatcher;
    public final Task2 task;

    public DispatchRunnable4(Dispatcher dispatcher2, Task2 task2) {
        this.dispatcher = dispatcher2;
        this.task = task2;
    }

    @Override
    public void run() {
        this.task.execute();
    }
}
