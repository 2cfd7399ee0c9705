package app.util;

/** A task that calls {@code halfClose()} on the target resolved from the given writer. */
public class HalfCloseTask implements Runnable {
    public final LogWriter connection;

    public HalfCloseTask(LogWriter connection) {
        this.connection = connection;
    }

    @Override public void run() {
        LogWriter.resolve(connection).halfClose();
    }
}
