package app.util;

/** The future of one closing-future step's value, as its later steps and combiners see it. */
public final class ClosingFutureCloser<V> extends DelegatingFuture<V> {

    public ClosingFutureCloser(ComputedFuture<V> future) {
        super(future);
    }
}
