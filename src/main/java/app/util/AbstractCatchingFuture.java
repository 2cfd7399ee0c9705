package app.util;

import java.util.concurrent.ExecutionException;

/**
 * A future with the value of an input future; when the input fails with an exception of the given type, the value
 * comes from a fallback applied to that exception instead.
 */
public abstract class AbstractCatchingFuture<V, X extends Throwable, F, T> extends AbstractSettable<V> implements Runnable {
    private ComputedFuture<? extends V> inputFuture;
    private final Class<X> exceptionType;
    private F fallback;

    protected AbstractCatchingFuture(ComputedFuture<? extends V> inputFuture, Class<X> exceptionType, F fallback) {
        this.inputFuture = inputFuture;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
        inputFuture.addListener(this, DefaultExecutor.INSTANCE);
    }

    @Override
    public void run() {
        ComputedFuture<? extends V> input = inputFuture;
        F localFallback = fallback;
        if (input == null || localFallback == null || isCancelled()) {
            return;
        }
        inputFuture = null;
        fallback = null;
        Throwable failure;
        try {
            setValue(input.get());
            return;
        } catch (ExecutionException e) {
            failure = e.getCause() == null ? e : e.getCause();
        } catch (Throwable t) {
            failure = t;
        }
        if (!exceptionType.isInstance(failure)) {
            setException(failure);
            return;
        }
        try {
            setResult(applyFallback(localFallback, exceptionType.cast(failure)));
        } catch (Throwable t) {
            setException(t);
        }
    }

    /** The value to use when the input failed with {@code exception}. */
    public abstract T applyFallback(F fallback, X exception) throws Exception;

    /** Completes this future with the fallback's result. */
    public abstract void setResult(T result);
}
