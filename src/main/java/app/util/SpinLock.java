package app.util;

import java.util.concurrent.locks.ReentrantLock;

/** A non-fair reentrant lock, padded so that locks of neighbouring stripes don't share a cache line. */
public final class SpinLock extends ReentrantLock {
    private static final long serialVersionUID = 0;

    long unused1;
    long unused2;
    long unused3;

    public SpinLock() {
        super(false);
    }
}
