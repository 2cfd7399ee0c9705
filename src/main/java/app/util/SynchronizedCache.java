/*
 * Wraps a Registry2 so each call runs inside a lock on the delegate object itself, serialising
 * access with any other code that synchronizes on that same delegate.
 */
package app.util;

public final class SynchronizedCache implements Registry2 {
    /**
     * Each call reads this field for both the lock and the target, so swapping it mid-use lets
     * calls hold different monitors.
     */
    public Registry2 delegate;

    public SynchronizedCache(Registry2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void reset() {
        synchronized (delegate) {
            delegate.reset();
        }
    }

    @Override
    public CacheEntry4 getByKey(CacheKey2 key) {
        synchronized (delegate) {
            return delegate.getByKey(key);
        }
    }

    @Override
    public void clear() {
        synchronized (delegate) {
            delegate.clear();
        }
    }

    @Override
    public void putAll(String filePath, CacheEntry4[] images) {
        synchronized (delegate) {
            delegate.putAll(filePath, images);
        }
    }

    @Override
    public void commit() {
        synchronized (delegate) {
            delegate.commit();
        }
    }

    @Override
    public CacheEntry4[] getAll(String filePath) {
        synchronized (delegate) {
            return delegate.getAll(filePath);
        }
    }
}
