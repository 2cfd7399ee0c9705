/*
 * Each call to readLock or writeLock returns a fresh InstrumentedLock around the matching half of
 * a single ReentrantReadWriteLock, passing this wrapper along as well. All the wrappers therefore
 * lock the same underlying state.
 */
package app.util;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** {@link ReadWriteLock} implementation that wraps ReentrantReadWriteLock instance. */
public final class ReadWriteLockWrapper implements ReadWriteLock {

    public final ReadWriteLock delegate = new ReentrantReadWriteLock();

    @Override
    public Lock readLock() {
        return new InstrumentedLock(delegate.readLock(), this);
    }

    @Override
    public Lock writeLock() {
        return new InstrumentedLock(delegate.writeLock(), this);
    }
}
