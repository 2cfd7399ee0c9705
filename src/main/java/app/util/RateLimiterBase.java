/*
 * Callers reserve permits under mutex, and each reservation moves nextFreeTicketMicros forward by
 * its cost, so the next caller waits for it. Idle time before the next free ticket turns into
 * stored permits, which subclasses price through storedPermitsToWaitTime and accrue at
 * coolDownIntervalMicros. Until setRate runs, baseIntervalMicros is zero and fresh permits cost no
 * wait.
 */
package app.util;

import java.util.concurrent.TimeUnit;

/** Hands out permits at a steady rate, storing unused ones up to a maximum. */
public abstract class RateLimiterBase {
    public final TickCounter ticker;
    public final Object mutex;
    public double storedPermits;
    public double maxPermits;
    public double baseIntervalMicros;
    public long nextFreeTicketMicros;

    public RateLimiterBase(TickCounter ticker, Object mutex) {
        this.ticker = ticker;
        // A null mutex gets a private lock object.
        this.mutex = mutex != null ? mutex : new Object();
    }

    public final void setRate(double permitsPerSecond) {
        // The negated test also rejects NaN.
        if (!(permitsPerSecond > 0.0)) {
            throw new IllegalArgumentException();
        }
        synchronized (mutex) {
            // Permits earned so far are counted at the old rate before the interval changes.
            resync(ticker.readMicros());
            // Example: 5 permits per second gives 200,000 microseconds between permits.
            double stableIntervalMicros = TimeUnit.SECONDS.toMicros(1L) / permitsPerSecond;
            baseIntervalMicros = stableIntervalMicros;
            doSetRate(permitsPerSecond, stableIntervalMicros);
        }
    }

    /** Takes the permits, waiting as long as the rate needs; returns the seconds waited. */
    public double acquire(int permits) {
        long microsToWait;
        synchronized (mutex) {
            long nowMicros = ticker.readMicros();
            long momentAvailable = reserveEarliestAvailable(permits, nowMicros);
            microsToWait = Math.max(momentAvailable - nowMicros, 0);
        }
        // Sleeps outside the lock so other callers can reserve meanwhile.
        ticker.sleepMicrosUninterruptibly(microsToWait);
        return 1.0 * microsToWait / TimeUnit.SECONDS.toMicros(1L);
    }

    public final long reserveEarliestAvailable(int requiredPermits, long nowMicros) {
        resync(nowMicros);
        // The caller waits only until the old ticket time, and this request's cost is charged to
        // the next caller. Example: 3 permits with 1 stored and a 200,000 microsecond interval add
        // storedPermitsToWaitTime(1, 1) plus 400,000 microseconds.
        long returnValue = nextFreeTicketMicros;
        double storedPermitsToSpend = Math.min(requiredPermits, storedPermits);
        double freshPermits = requiredPermits - storedPermitsToSpend;
        long waitMicros = storedPermitsToWaitTime(storedPermits, storedPermitsToSpend)
                + (long) (freshPermits * baseIntervalMicros);
        nextFreeTicketMicros = nextFreeTicketMicros + waitMicros;
        storedPermits -= storedPermitsToSpend;
        return returnValue;
    }

    public void resync(long nowMicros) {
        if (nowMicros > nextFreeTicketMicros) {
            // Idle time becomes stored permits, capped at maxPermits: 1 second idle at a 200,000
            // microsecond cool-down adds 5.
            double newPermits = (nowMicros - nextFreeTicketMicros) / coolDownIntervalMicros();
            storedPermits = Math.min(maxPermits, storedPermits + newPermits);
            nextFreeTicketMicros = nowMicros;
        }
    }

    public abstract void doSetRate(double permitsPerSecond, double stableIntervalMicros);

    public abstract long storedPermitsToWaitTime(double storedPermits, double permitsToTake);

    public abstract double coolDownIntervalMicros();
}
