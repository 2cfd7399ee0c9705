/*
 * Starts and stops its owner's work by submitting a StartTask or StopTask2 to the owner's
 * executor, decorated with the owner's name source; toString shows the owner.
 */
package app.util;

public final class TaskDispatcher extends ManagedService {

    public final TaskOwner2 owner;

    public TaskDispatcher(TaskOwner2 owner) {
        this.owner = owner;
    }

    public TaskDispatcher(TaskOwner2 owner, SerialExecutor3 executor) {
        this(owner);
    }

    @Override
    public final void doStart() {
        DirectExecutor2.decorate(owner.getExecutor(), TaskOwner2.getNameSource(owner)).execute(new StartTask(this));
    }

    @Override
    public final void doStop() {
        DirectExecutor2.decorate(owner.getExecutor(), TaskOwner2.getNameSource(owner)).execute(new StopTask2(this));
    }

    @Override
    public String toString() {
        return owner.toString();
    }
}
