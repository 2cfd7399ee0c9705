package app.util;

/** A {@link Runnable} that waits on the scheduler between delays until it reports -1. */
public class WaitLoop implements Runnable {
    /**
     * Used both to compute delays and as the monitor to wait on, so a notify on it wakes the loop
     * early.
     */
    public final ConnectionPool scheduler;

    public WaitLoop(ConnectionPool scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        while (true) {
            // A result of -1 stops the loop, and a positive value waits. Zero or any other
            // negative value loops again immediately.
            long nanoDelay = scheduler.nextDelayNanos(System.nanoTime());
            if (nanoDelay == -1L) {
                return;
            } else if (nanoDelay > 0) {
                // Splits the delay for wait(millis, nanos): 2,500,000 ns becomes 2 ms plus 500,000
                // ns, which keeps the nanos part within 0 to 999,999.
                long delayMillis = nanoDelay / 1000000L;
                long delayNanos = nanoDelay - 1000000L * delayMillis;
                // wait must be called while holding the scheduler's monitor.
                synchronized (scheduler) {
                    try {
                        scheduler.wait(delayMillis, (int) delayNanos);
                    } catch (InterruptedException e) {
                        // Interrupted; re-check the delay.
                    }
                }
            }
        }
    }
}
