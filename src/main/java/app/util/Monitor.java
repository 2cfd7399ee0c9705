package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock whose threads may wait for a {@link Guard} to be satisfied. When the last hold is released, every
 * waiting guard that is now satisfied is signalled.
 */
public final class Monitor {
    public final ReentrantLock lock = new ReentrantLock();
    /** The guards that threads wait on. */
    public final List<Guard> waitingGuards = new ArrayList<Guard>();

    public void enter() {
        lock.lock();
    }

    /** Enters once the guard is satisfied, waiting for it without giving way to interrupts. */
    public void enterWhen(Guard guard) {
        checkOwner(guard);
        lock.lock();
        boolean interrupted = false;
        while (!guard.isSatisfied()) {
            beginWaiting(guard);
            try {
                guard.condition.await();
            } catch (InterruptedException e) {
                interrupted = true;
            } finally {
                endWaiting(guard);
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /** Enters once the guard is satisfied, or returns false (not holding the lock) when the time runs out first. */
    public boolean tryEnterWhen(Guard guard, long time, TimeUnit unit) {
        checkOwner(guard);
        long remaining = unit.toNanos(time);
        lock.lock();
        boolean interrupted = false;
        try {
            while (!guard.isSatisfied()) {
                if (remaining <= 0) {
                    lock.unlock();
                    return false;
                }
                beginWaiting(guard);
                try {
                    remaining = guard.condition.awaitNanos(remaining);
                } catch (InterruptedException e) {
                    interrupted = true;
                } finally {
                    endWaiting(guard);
                }
            }
            return true;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Enters only if the lock is free now and the guard is satisfied. */
    public boolean tryEnterIf(Guard guard) {
        checkOwner(guard);
        if (!lock.tryLock()) {
            return false;
        }
        boolean satisfied = false;
        try {
            satisfied = guard.isSatisfied();
            return satisfied;
        } finally {
            if (!satisfied) {
                lock.unlock();
            }
        }
    }

    public void leave() {
        try {
            if (lock.getHoldCount() == 1) {
                for (Guard guard : waitingGuards) {
                    if (guard.isSatisfied()) {
                        guard.condition.signalAll();
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public boolean isOccupiedByCurrentThread() {
        return lock.isHeldByCurrentThread();
    }

    private void checkOwner(Guard guard) {
        if (guard.monitor != this) {
            throw new IllegalMonitorStateException();
        }
    }

    private void beginWaiting(Guard guard) {
        if (guard.waiterCount++ == 0) {
            waitingGuards.add(guard);
        }
    }

    private void endWaiting(Guard guard) {
        if (--guard.waiterCount == 0) {
            waitingGuards.remove(guard);
        }
    }
}
