package app.util;

import java.util.concurrent.locks.ReentrantLock;

/** Runs the service's shut-down once it is stopping, then marks it terminated; a failure fails it. */
public class StopRunnable implements Runnable {
    public final RescheduledService service;

    public StopRunnable(RescheduledService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            ReentrantLock lock = RescheduledService.getLock(service);
            lock.lock();
            try {
                if (service.state() != Payload.STOPPING) {
                    return;
                }
                service.delegate.shutDown();
            } finally {
                lock.unlock();
            }
            service.stopIfRunning();
        } catch (Throwable t) {
            service.setFailed(t);
        }
    }
}
