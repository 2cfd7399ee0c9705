/*
 * Every Timeout3 call is forwarded to the delegate field as it stands at call time, so setDelegate
 * redirects later calls without changing the old timeout. The methods timeout,
 * deadlineNanoTime(long), clearTimeout and clearDeadline return whatever the delegate returns
 * rather than this wrapper, so a chained call continues on the delegate itself.
 */
package app.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** A timeout that forwards to another one, which may be swapped (to detach a stream from its connection's). */
public class DelegatingDeadline extends Timeout3 {

    public Timeout3 delegate;

    public DelegatingDeadline(Timeout3 delegate) {
        // Null is refused here and in setDelegate, so every forwarded call always has a target.
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    public final Timeout3 getDelegate() {
        return delegate;
    }

    public final DelegatingDeadline setDelegate(Timeout3 delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
        // Returning this lets a swap be chained from the wrapper.
        return this;
    }

    @Override
    public Timeout3 timeout(long timeout, TimeUnit unit) {
        return delegate.timeout(timeout, unit);
    }

    @Override
    public long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override
    public boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public Timeout3 deadlineNanoTime(long deadlineNanoTime) {
        return delegate.deadlineNanoTime(deadlineNanoTime);
    }

    @Override
    public Timeout3 clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public Timeout3 clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public void throwIfReached() throws IOException {
        delegate.throwIfReached();
    }
}
