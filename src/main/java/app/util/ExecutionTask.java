/*
 * Creates the underlying call while the task's call options are attached, stores it on the task,
 * and then queues a StartCallTask on the channel's call executor.
 */
package app.util;

public class ExecutionTask implements Runnable {
    public final ExecutorCall2 task;

    public ExecutionTask(ExecutorCall2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        CallScope previous = task.callOptions.attach();
        final ClientCall2 sub;
        try {
            sub = Config.newCall(task.channel, task.executor, task.transport);
        } finally {
            // Detaching in finally restores the previous scope even if newCall throws.
            task.callOptions.detach(previous);
        }
        // The call is stored before StartCallTask is queued, so it is in place when that task
        // runs.
        task.setCall(sub);
        task.channel.settings.callExecutor.execute(new StartCallTask(task));
    }
}
