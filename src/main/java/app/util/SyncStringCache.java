/*
 * Lets one Resolver2 be shared across threads: every lookup and intern call runs in a block
 * synchronized on the delegate, not on this wrapper. Any code that also locks the delegate
 * directly is therefore serialized with these calls.
 */
package app.util;

/**
 * Delegates every call to the wrapped cache while holding the wrapped cache's lock.
 */
public final class SyncStringCache extends Resolver2 {
    public Resolver2 delegate;

    public SyncStringCache() {
        this.delegate = new Resolver2();
    }

    public SyncStringCache(int i) {
        this.delegate = new Resolver2(i);
    }

    /**
     * Wraps an existing cache without copying it. Two wrappers over the same delegate lock the
     * same monitor and so exclude each other.
     */
    public SyncStringCache(Resolver2 resolver2) {
        this.delegate = resolver2;
    }

    @Override
    public boolean containsString(String str) {
        boolean contains;
        // The result is captured inside the lock and returned after the lock is released.
        synchronized (this.delegate) {
            contains = this.delegate.containsString(str);
        }
        return contains;
    }

    @Override
    public String internChars(char[] chars, int offset, int length) {
        String interned;
        synchronized (this.delegate) {
            interned = this.delegate.internChars(chars, offset, length);
        }
        return interned;
    }

    @Override
    public String internString(String str) {
        String interned;
        synchronized (this.delegate) {
            interned = this.delegate.internString(str);
        }
        return interned;
    }

    @Override
    public boolean containsChars(char[] chars, int offset, int length) {
        boolean contains;
        synchronized (this.delegate) {
            contains = this.delegate.containsChars(chars, offset, length);
        }
        return contains;
    }
}
