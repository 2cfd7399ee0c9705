/*
 * Supplies a new SpinLock on every get call, so callers never share a lock.
 */
package app.util;

import java.util.concurrent.locks.Lock;

public class LockSupplier implements Factory<Lock> {

    @Override public Lock get() {
        return new SpinLock();
    }
}
