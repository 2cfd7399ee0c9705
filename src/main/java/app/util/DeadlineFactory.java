package app.util;

/** Makes the running totals that cache statistics count with. */
public final class DeadlineFactory {

    private DeadlineFactory() {
    }

    public static DeadlineTracker create() {
        return new AtomicCounter2();
    }
}
