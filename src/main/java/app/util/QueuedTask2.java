/*
 * When executed, asks the object CacheOwner.get returns for the spec's key to invalidate that same
 * key.
 */
package app.util;

public class QueuedTask2 extends NamedRunnable2 {

    public final TaskSpec spec;
    public QueuedTask2(TaskSpec spec, String taskDesc, Object... taskInfo) {
        super(taskDesc, taskInfo);
        this.spec = spec;
    }

    @Override
    public void execute() {
        CacheOwner.get(spec.key).invalidate(spec.key);
    }
}
