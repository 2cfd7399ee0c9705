package app.util;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A read-write lock whose read lock ({@link TrackingReadLock}) is checked by a {@link LockTracker}. */
public class TrackedReadWriteLock extends ReentrantReadWriteLock implements HasDescriptor {
    public final LockDescriptor descriptor;
    public final TrackingReadLock trackingReadLock;

    public TrackedReadWriteLock(LockTracker tracker, LockDescriptor descriptor, boolean fair) {
        super(fair);
        this.descriptor = NullChecks.checkNotNull(descriptor);
        this.trackingReadLock = new TrackingReadLock(tracker, this);
    }

    @Override
    public ReentrantReadWriteLock.ReadLock readLock() {
        return trackingReadLock;
    }

    @Override
    public LockDescriptor getDescriptor() {
        return descriptor;
    }

    /** Whether the current thread holds this lock, for reading or writing. */
    @Override
    public boolean isEmpty() {
        return isWriteLockedByCurrentThread() || getReadHoldCount() > 0;
    }
}
