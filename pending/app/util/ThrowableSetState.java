/*
 * Implements the AtomicHelper operations on a ThrowableHolder with locks. Each operation
 * synchronizes on the holder itself, so the read and the write inside it act as one step for any
 * other code that locks the same holder.
 */
package app.util;

import java.util.Set;

public final class ThrowableSetState extends AtomicHelper {
    public ThrowableSetState() {
    }

    @Override
    public void compareAndSetSeenExceptions(ThrowableHolder state, Set<Throwable> expected,
                                     Set<Throwable> throwableSet) {
        synchronized (state) {
            // Compares by reference, not equals, so a replaced set with identical contents still
            // makes the swap fail.
            if (ThrowableHolder.getSeenExceptions(state) == expected) {
                ThrowableHolder.setSeenExceptions(state, throwableSet);
            }
        }
    }

    @Override
    public int decrementAndGetRemaining(ThrowableHolder state) {
        synchronized (state) {
            // Reading and writing under one lock keeps two concurrent decrements from both
            // starting from the same count.
            return ThrowableHolder.setRemaining(state, ThrowableHolder.getRemaining(state) - 1);
        }
    }
}
