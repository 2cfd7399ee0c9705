package app.util;

import java.util.concurrent.locks.ReadWriteLock;

/**
* Supplies a new {@link ReadWriteLock} on each call.
*/
public class ReadWriteLockSupplier implements Factory<ReadWriteLock> {
    @Override
    public ReadWriteLock get() {
        return new ReadWriteLockWrapper();
    }
}
