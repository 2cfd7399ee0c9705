/*
 * Blocks the calling thread for the whole duration, even across interrupts. Each interrupt is
 * noted, and the sleep resumes for the time left until a fixed deadline. The thread's interrupt
 * flag is set again when the method exits.
 */
package app.util;

import java.util.concurrent.TimeUnit;

/** Sleeps for the whole duration even when interrupted, then restores the interrupt. */
public final class Sleeper {
    private Sleeper() {
    }

    public static void sleep(long duration, TimeUnit unit) {
        boolean interrupted = false;
        try {
            long remainingNanos = unit.toNanos(duration);
            long end = System.nanoTime() + remainingNanos;
            while (true) {
                try {
                    TimeUnit.NANOSECONDS.sleep(remainingNanos);
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                    // The remaining time is recomputed from the deadline rather than reused, so
                    // time already slept is not slept again. A zero or negative remainder makes
                    // the next sleep return at once.
                    remainingNanos = end - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
