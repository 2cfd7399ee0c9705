package app.util;

/** A {@link Guard} whose subclasses say when it is satisfied. */
public abstract class MonitorGuard extends Guard {
    public MonitorGuard(Monitor monitor) {
        super(monitor);
    }
}
