package app.util;

/** Makes the running totals that cache statistics count with. */
public final class DeadlineFactory {
    private static final Factory<DeadlineTracker> SUPPLIER = new PoolFactory();

    private DeadlineFactory() {
    }

    public static DeadlineTracker create() {
        return SUPPLIER.get();
    }
}
