/*
 * Gets the result of a future that is already done. A future that is not done fails the state
 * check, and an interrupt during get is recorded and the get is tried again.
 */
package app.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads the value of a future that is already done, waiting through interrupts. */
public final class FutureUtils {
    private FutureUtils() {}

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        Preconditions6.checkState(future.isDone());
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // The interrupt flag is restored in finally, so the caller still sees the
                // interrupt even when get throws ExecutionException.
                Thread.currentThread().interrupt();
            }
        }
    }
}
