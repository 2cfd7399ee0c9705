package app.util;

/** A task bound to the connection host it works for. */
public abstract class TaskWrapper {
    public final TaskHost host;

    public TaskWrapper(TaskHost host) {
        this.host = host;
    }
}
