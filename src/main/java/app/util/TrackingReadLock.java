/*
 * The read side of a tracked read-write lock that reports to a lock tracker around every
 * acquisition. The tracker is notified before each attempt and again afterward, whether the
 * attempt succeeds, fails or throws, and unlock reports afterward as well.
 */
package app.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TrackingReadLock extends ReentrantReadWriteLock.ReadLock {
    public final LockTracker syncHelper;
    public final TrackedReadWriteLock syncKey;

    public TrackingReadLock(LockTracker syncHelper, TrackedReadWriteLock syncKey) {
        // Passing the tracked lock to the ReadLock constructor makes this object lock that lock's
        // read side.
        super(syncKey);
        this.syncHelper = syncHelper;
        this.syncKey = syncKey;
    }

    @Override
    public void lock() {
        // beforeLock runs ahead of a possibly blocking acquire, and afterLock runs in finally, so
        // it happens even if the acquire throws.
        LockTracker.beforeLock(syncHelper, syncKey);
        try {
            super.lock();
        } finally {
            LockTracker.afterLock(syncKey);
        }
    }

    @Override
    public void lockInterruptibly() throws InterruptedException {
        LockTracker.beforeLock(syncHelper, syncKey);
        try {
            super.lockInterruptibly();
        } finally {
            LockTracker.afterLock(syncKey);
        }
    }

    @Override
    public boolean tryLock() {
        LockTracker.beforeLock(syncHelper, syncKey);
        try {
            // afterLock runs whether tryLock returns true or false, so the tracker gets the after
            // call without being told the outcome.
            return super.tryLock();
        } finally {
            LockTracker.afterLock(syncKey);
        }
    }

    @Override
    public boolean tryLock(long timeout, TimeUnit unit) throws InterruptedException {
        LockTracker.beforeLock(syncHelper, syncKey);
        try {
            return super.tryLock(timeout, unit);
        } finally {
            LockTracker.afterLock(syncKey);
        }
    }

    @Override
    public void unlock() {
        try {
            super.unlock();
        } finally {
            // Unlock reports through the same afterLock call used after acquiring, even when
            // super.unlock throws, for example if this thread holds no read lock.
            LockTracker.afterLock(syncKey);
        }
    }
}
