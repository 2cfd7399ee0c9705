/*
 * Runs one iteration of a RescheduledService's delegate while holding the service's lock. If the
 * iteration throws, the delegate is shut down, the service is marked failed with that throwable
 * and the service's future is cancelled, so no further runs happen.
 */
package app.util;

import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

/** One scheduled run of the service's work; a failure shuts the service down, fails it and ends the schedule. */
public class RescheduleTask implements Runnable {
    public final RescheduledService service;

    public RescheduleTask(RescheduledService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ReentrantLock lock = RescheduledService.getLock(service);
        lock.lock();
        try {
            // The check is made under the lock, so a cancel that another holder of the lock made
            // earlier is seen before any work starts.
            if (RescheduledService.getFuture(service).isCancelled()) {
                return;
            }
            service.delegate.runOneIteration();
        } catch (Throwable t) {
            // A failure in shutDown is only logged, so setFailed still receives the original
            // throwable t.
            try {
                service.delegate.shutDown();
            } catch (Exception ignored) {
                ServiceDelegate.logger.log(Level.WARNING, ignored.toString(), ignored);
            }
            service.setFailed(t);
            // Passing false cancels later runs without interrupting a thread that is already
            // running.
            RescheduledService.getFuture(service).cancel(false);
        } finally {
            lock.unlock();
        }
    }
}
