/*
 * Wraps a resource with a lock flag so recycling can be put off: recycle while locked only records
 * the request, and unlock then carries it out. init readies the wrapper for a new resource,
 * clearing the recycled flag and locking it; each synchronized step first calls the state verifier
 * that getSettings exposes.
 */
package app.util;

/** A pooled wrapper that keeps a resource from being recycled while it is locked. */
public final class PooledResource<Z> implements Recyclable<Z>, SettingsProvider2 {
    public final CallController stateVerifier = CallController.create();
    public Recyclable<Z> toWrap;
    public boolean isLocked;
    public boolean isRecycled;

    public void init(Recyclable<Z> toWrap) {
        isRecycled = false;
        isLocked = true;
        this.toWrap = toWrap;
    }

    public synchronized void unlock() {
        stateVerifier.start();
        if (!isLocked) {
            throw new IllegalStateException();
        }
        isLocked = false;
        if (isRecycled) {
            // A recycle asked for while locked runs now.
            recycle();
        }
    }

    @Override
    public Class<Z> getType() {
        return toWrap.getType();
    }

    @Override
    public Z get() {
        return toWrap.get();
    }

    @Override
    public int size() {
        return toWrap.size();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.start();
        isRecycled = true;
        if (!isLocked) {
            toWrap.recycle();
            toWrap = null;
        }
    }

    @Override
    public CallController getSettings() {
        return stateVerifier;
    }
}
