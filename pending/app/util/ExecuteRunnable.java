/*
 * Runs the owner's optional start hook and then hands a new ExecutionTask, built from the owner's
 * input and output, to the owner's executor. Under the owner's lock it then sets the remaining
 * count to Integer.MAX_VALUE, wakes any waiters and completes the completion future.
 */
package app.util;

public class ExecuteRunnable implements Runnable {

    public final TaskExecutor owner;

    public ExecuteRunnable(TaskExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.onStart != null) {
            this.owner.onStart.run();
        }

        TaskExecutor.setCurrentTask(owner, new ExecutionTask(owner, TaskExecutor.getInput(owner), TaskExecutor.getOutput(owner)));
        TaskExecutor.getExecutor(owner).execute(TaskExecutor.getCurrentTask(owner));

        synchronized (TaskExecutor.getLock(owner)) {
            TaskExecutor.setRemaining(owner, Integer.MAX_VALUE);

            TaskExecutor.notifyWaiting(owner);
        }

        this.owner.completion.complete(null);
    }
}
