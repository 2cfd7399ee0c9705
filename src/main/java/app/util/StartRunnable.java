/*
 * While holding the service's lock, runs the delegate's start-up, stores the future of its
 * scheduled work, then finishes starting; any throwable marks the service failed.
 */
package app.util;

import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

/** Runs the service's start-up, schedules its work, and marks it running; a failure fails it. */
public class StartRunnable implements Runnable {
    public final RescheduledService service;

    public StartRunnable(RescheduledService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ReentrantLock lock = RescheduledService.getLock(service);
        lock.lock();
        try {
            service.delegate.startUp();
            // The future is stored before stopIfStarting, so the catch block can cancel the
            // scheduled work if that later step throws.
            RescheduledService.setFuture(service, service.delegate.scheduler().schedule(
                    service, RescheduledService.getScheduler(service), RescheduledService.getRunnable(service)));
            service.stopIfStarting();
        } catch (Throwable t) {
            service.setFailed(t);
            Future<?> future = RescheduledService.getFuture(service);
            if (future != null) {
                // cancel(false) lets a run already in progress finish.
                future.cancel(false);
            }
        } finally {
            lock.unlock();
        }
    }
}
