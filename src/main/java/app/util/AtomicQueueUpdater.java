/*
 * Supplies the waiter, listener and value updates that an AbstractFutureCall needs, doing each
 * compare-and-set under a lock on the future object rather than with atomic instructions. The
 * three cas methods compare by reference, write only on a match and report whether they wrote.
 * putThread and putNext are plain field writes with no lock.
 */
package app.util;

public final class AtomicQueueUpdater extends AtomicHelper2 {
    public AtomicQueueUpdater() {
        super(null);
    }

    public AtomicQueueUpdater(AccessMarker marker) {
        this();
    }

    @Override
    public void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public boolean casWaiters(AbstractFutureCall<?> future, Waiter expect, Waiter update) {
        // Locking the future makes this check-then-set atomic against the other cas methods and
        // against any other code that synchronizes on the same future.
        synchronized (future) {
            if (AbstractFutureCall.getWaiters(future) == expect) {
                AbstractFutureCall.setWaiters(future, update);
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean casListeners(AbstractFutureCall<?> future, Listener2 expect, Listener2 update) {
        synchronized (future) {
            if (AbstractFutureCall.getListeners(future) == expect) {
                AbstractFutureCall.setListeners(future, update);
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean casValue(AbstractFutureCall<?> future, Object obj, Object obj2) {
        synchronized (future) {
            if (AbstractFutureCall.getValue(future) == obj) {
                AbstractFutureCall.setValue(future, obj2);
                return true;
            }
            return false;
        }
    }
}
