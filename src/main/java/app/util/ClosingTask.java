/*
 * Runnable that closes the owner's task at its key, unless the task is already closed. Any
 * Throwable from closeAt goes to the owner's error handler, and the task is then closed outright.
 */
package app.util;

public class ClosingTask implements Runnable {

    public final TaskOwner owner;
    public final int key;

    public ClosingTask(TaskOwner owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {

        if (TaskOwner.getTask(owner).isClosed()) {
            return;
        }

        try {
            TaskOwner.getTask(owner).closeAt(key);
        } catch (Throwable t) {
            TaskOwner.getErrors(owner).handleFailure(t);
            TaskOwner.getTask(owner).close();
        }
    }
}
