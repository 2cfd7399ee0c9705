package app.util;

/** A task that runs under a thread name made of a format and its arguments (see NamedRunnable2). */
public abstract class NamedRunnable extends NamedRunnable2 {
    public NamedRunnable(String format, Object... args) {
        super(format, args);
    }
}
