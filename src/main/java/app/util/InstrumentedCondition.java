/*
 * Forwards each of the seven Condition operations unchanged to the wrapped condition: the untimed,
 * uninterruptible, nanosecond, unit-timed and deadline waits, and the two signals. Results come
 * back as the delegate gives them, and its InterruptedException passes straight through. As with
 * any Condition, the caller must hold the lock the delegate came from while waiting or signalling.
 */
package app.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

/** A condition of a wrapped lock; it holds on to the lock pair so that the pair lives while the condition does. */
public final class InstrumentedCondition implements Condition {
    public final Condition delegate;
    public final ReadWriteLockWrapper strongReference;

    public InstrumentedCondition(Condition delegate, ReadWriteLockWrapper strongReference) {
        this.delegate = delegate;
        this.strongReference = strongReference;
    }

    @Override
    public void await() throws InterruptedException {
        delegate.await();
    }

    @Override
    public void awaitUninterruptibly() {
        delegate.awaitUninterruptibly();
    }

    @Override
    public long awaitNanos(long nanosTimeout) throws InterruptedException {
        return delegate.awaitNanos(nanosTimeout);
    }

    @Override
    public boolean await(long time, TimeUnit unit) throws InterruptedException {
        return delegate.await(time, unit);
    }

    @Override
    public boolean awaitUntil(Date deadline) throws InterruptedException {
        return delegate.awaitUntil(deadline);
    }

    @Override
    public void signal() {
        delegate.signal();
    }

    @Override
    public void signalAll() {
        delegate.signalAll();
    }
}
