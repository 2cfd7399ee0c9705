package app.util;

import java.util.concurrent.locks.Condition;

/**
 * A condition of a {@link Monitor} that threads may wait for. Also the checks of the network's edge maps
 * ({@link #notNull}, {@link #check}).
 */
public abstract class Guard {
    public final Monitor monitor;
    public final Condition condition;
    /** How many threads wait for this guard (under the monitor's lock). */
    public int waiterCount;

    public Guard(Monitor monitor) {
        this.monitor = Preconditions6.checkNotNull(monitor);
        this.condition = monitor.lock.newCondition();
    }

    /** Whether the condition holds; called with the monitor's lock held. */
    public abstract boolean isSatisfied();

    public static <T> T notNull(T reference) {
        return Preconditions6.checkNotNull(reference);
    }

    public static void check(boolean expression) {
        Preconditions6.checkState(expression);
    }
}
