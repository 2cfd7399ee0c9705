package app.util;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The step that makes a combined future's output once its inputs are done, run on the given executor:
 * it computes the value ({@link #compute}, or a future of it: {@link #fetchResult}) and hands it to the
 * owner ({@link #onResult}, {@link #deliverResult}); a failure of the step fails the owner.
 */
public abstract class AbstractAsyncTask<T> extends AbstractFutureTask<T> {
    public final ExecutorFuture<?> owner;
    public final Executor listenerExecutor;
    public boolean thrownByExecute = true;

    public AbstractAsyncTask(ExecutorFuture<?> owner, Executor listenerExecutor) {
        this.owner = owner;
        this.listenerExecutor = Preconditions6.checkNotNull(listenerExecutor);
    }

    @Override
    public final boolean shouldRun() {
        return owner.isDone();
    }

    public final void execute() {
        try {
            listenerExecutor.execute(this);
        } catch (RejectedExecutionException e) {
            if (thrownByExecute) {
                owner.setException(e);
            }
        }
    }

    public final void interrupt() {
        interruptTask();
    }

    @Override
    public final T call() throws Exception {
        thrownByExecute = false;
        return compute();
    }

    @Override
    public final void set(@NullableDecl T value, @NullableDecl Throwable error) {
        ExecutorFuture.setWorker(owner, null);
        if (error == null) {
            onResult(value);
        } else if (error instanceof ExecutionException) {
            owner.setException(error.getCause());
        } else if (error instanceof CancellationException) {
            owner.cancel(false);
        } else {
            owner.setException(error);
        }
    }

    @Override
    public final String describeTask() {
        return describe();
    }

    public abstract String describe();

    /** The output's value; a step whose output is a future gives it through {@link #fetchResult}. */
    public T compute() throws Exception {
        return (T) fetchResult();
    }

    public ComputedFuture<?> fetchResult() throws Exception {
        throw new UnsupportedOperationException();
    }

    public void onResult(@NullableDecl T result) {
        deliverResult((ComputedFuture<?>) result);
    }

    /** The owner takes the result of the future that the step gave. */
    public void deliverResult(ComputedFuture<?> result) {
        ((EventDispatcher2) owner).complete(result);
    }
}
