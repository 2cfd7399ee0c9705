/*
 * Runnable that submits the owner's task to the owner's executor outside any lock, then, holding
 * the owner's lock, raises its limit to Integer.MAX_VALUE and runs its cleanup.
 */
package app.util;

public class TaskStarter implements Runnable {
    public final TaskExecutor owner;

    public TaskStarter(TaskExecutor taskExecutor) {
        this.owner = taskExecutor;
    }

    @Override
    public void run() {
        TaskExecutor.getExecutor(owner).execute(TaskExecutor.getTask(owner));
        synchronized (TaskExecutor.getLock(owner)) {
            TaskExecutor.setLimit(owner, Integer.MAX_VALUE);
            TaskExecutor.cleanup(owner);
        }
    }
}
