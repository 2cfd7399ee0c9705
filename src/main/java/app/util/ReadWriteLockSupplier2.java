/*
 * Factory that builds a new ReentrantReadWriteLock on every get, so no two callers receive the
 * same lock.
 */
package app.util;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ReadWriteLockSupplier2 implements Factory<ReadWriteLock> {
    @Override
    public ReadWriteLock get() {
        return new ReentrantReadWriteLock();
    }
}
