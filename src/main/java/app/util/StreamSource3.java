/*
 * Factory whose buildStream passes the owner's tasks, and a BoundedSetSupplier sized by count, to
 * TaskHelper.create to produce a SetValuedMultimap.
 */
package app.util;

public class StreamSource3 extends AbstractTaskFactory {
    public final int count;
    public final TaskProvider owner;

    public StreamSource3(TaskProvider taskProvider, int i) {
        this.owner = taskProvider;
        this.count = i;
    }

    @Override
    public SetValuedMultimap buildStream() {
        return TaskHelper.create(this.owner.getTasks(), new BoundedSetSupplier<>(this.count));
    }
}
