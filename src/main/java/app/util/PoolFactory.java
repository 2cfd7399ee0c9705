/*
 * Factory whose get builds a new AtomicCounter2, passing null, on every call.
 */
package app.util;

public class PoolFactory implements Factory<DeadlineTracker> {

    @Override
    public DeadlineTracker get() {
        return new AtomicCounter2(null);
    }
}
