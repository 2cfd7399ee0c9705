package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that hands every call, listeners included, to the future {@link #getDelegate()} gives. */
public abstract class ForwardingFutureBase<V> extends ForwardingFuture<V> implements ComputedFuture<V> {

    public abstract ComputedFuture<? extends V> getDelegate();

    @Override
    public Future<? extends V> delegate() {
        return getDelegate();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        getDelegate().addListener(listener, executor);
    }
}
