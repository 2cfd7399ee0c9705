package app.util;

import java.util.concurrent.Executor;

public class TaskStarter implements Runnable {
    public final TaskExecutor owner;

    public TaskStarter(TaskExecutor taskExecutor) {
        this.owner = taskExecutor;
    }

    @Override
    public void run() {
        TaskExecutor executor = this.owner;
        Executor executor2 = TaskExecutor.getExecutor(executor);
        executor = this.owner;
        Runnable task = TaskExecutor.getTask(executor);
        executor2.execute(task);
        executor = this.owner;
        Object lock = TaskExecutor.getLock(executor);
        synchronized (lock) {
            TaskExecutor executor3 = this.owner;
            TaskExecutor.setLimit(executor3, Integer.MAX_VALUE);
            executor3 = this.owner;
            TaskExecutor.cleanup(executor3);
        }
    }
}
