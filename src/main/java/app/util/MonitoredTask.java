package app.util;

/** A {@link Guard} that is satisfied while its subclass reports itself active. */
public abstract class MonitoredTask extends Guard {
    public MonitoredTask(Monitor monitor) {
        super(monitor);
    }

    public abstract boolean isActive();

    @Override
    public final boolean isSatisfied() {
        return isActive();
    }
}
