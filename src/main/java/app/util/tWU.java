package app.util;

import java.util.concurrent.ExecutionException;

/** A future whose value is a function's result on the value of an input future, computed once the input is done. */
public abstract class tWU<I, O, F, T> extends AbstractSettable<O> implements Runnable {
    private ComputedFuture<? extends I> inputFuture;
    private F function;

    protected tWU(ComputedFuture<? extends I> inputFuture, F function) {
        this.inputFuture = inputFuture;
        this.function = function;
        inputFuture.addListener(this, DefaultExecutor.INSTANCE);
    }

    @Override
    public void run() {
        ComputedFuture<? extends I> input = inputFuture;
        F localFunction = function;
        if (input == null || localFunction == null || isCancelled()) {
            return;
        }
        inputFuture = null;
        function = null;
        I value;
        try {
            value = input.get();
        } catch (ExecutionException e) {
            setException(e.getCause() == null ? e : e.getCause());
            return;
        } catch (Throwable t) {
            setException(t);
            return;
        }
        try {
            eUw(applyTransform(localFunction, value));
        } catch (Throwable t) {
            setException(t);
        }
    }

    /** The function's result on the input's value. */
    public abstract T applyTransform(F function, I input) throws Exception;

    /** Completes this future with the function's result. */
    public abstract void eUw(T result);
}
