/*
 * Factory whose createTask passes the provider's current tasks and a new SetSupplier made from
 * value to TaskHelper.create.
 */
package app.util;

public class TaskProviderAdapter extends AbstractTaskFactory {
    public final TaskProvider provider;
    public final int value;

    public TaskProviderAdapter(TaskProvider provider, int value) {
        this.provider = provider;
        this.value = value;
    }

    @Override
    public SetValuedMultimap createTask() {
        return TaskHelper.create(provider.getTasks(), new SetSupplier<>(value));
    }
}
