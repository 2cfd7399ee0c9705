/*
 * Runnable that writes a ByteReader through the target's writer. On any Throwable, it reports the
 * error to the target's error handler and then closes that writer.
 */
package app.util;

public class ExecuteTask implements Runnable {

    public final TaskOwner target;

    public final ByteReader task;

    public ExecuteTask(TaskOwner target, ByteReader task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            TaskOwner.getWriter(target).write(task);
        } catch (Throwable e) {
            TaskOwner.getErrorHandler(target).onError(e);
            TaskOwner.getWriter(target).close();
        }
    }
}
