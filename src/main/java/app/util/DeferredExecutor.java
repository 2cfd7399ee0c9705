/*
 * When run, wraps itself in a ReschedulingTask and submits it to the executor that
 * EventRegistry.executorOf returns for the owner.
 */
package app.util;

public final class DeferredExecutor
implements Runnable {
    public final EventRegistry owner;
    public final TaskRequest request;

    public DeferredExecutor(EventRegistry eventRegistry, TaskRequest taskRequest) {
        this.owner = eventRegistry;
        this.request = taskRequest;
    }

    @Override
    public void run() {
        EventRegistry.executorOf(this.owner).execute(new ReschedulingTask(this));
    }
}
