/*
 * Abstract set of update operations on waiter and future state: plain writes of a Waiter's next
 * link and thread, and boolean compare-and-set style updates of an AbstractFutureCall's listeners,
 * waiters and value.
 */
package app.util;

public abstract class AtomicHelper2
{
    public AtomicHelper2() {}

    /**
     * The AccessMarker is ignored; this only chains to the no-argument constructor.
     */
    public AtomicHelper2(AccessMarker marker) {
        this();
    }

    public abstract void putNext(Waiter waiter, Waiter newValue);

    public abstract void putThread(Waiter waiter, Thread newValue);

    public abstract boolean casListeners(AbstractFutureCall<?> future,
                                  Listener2 expect, Listener2 update);

    public abstract boolean casWaiters(AbstractFutureCall<?> future,
                                Waiter expect, Waiter update);

    public abstract boolean casValue(AbstractFutureCall<?> future,
                              Object expect, Object update);
}
