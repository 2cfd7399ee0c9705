package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * {@link FutureTask}-based {@link ComputedFuture} implementation. Listeners added with
 * {@link #addListener} are run from {@link #done} once the task has finished.
 *
 * @param <V> callable response value
 */
public class ComputedFutureTask<V> extends FutureTask<V> implements ComputedFuture<V> {
    public final ExecutionList executionList = new ExecutionList();

    public ComputedFutureTask(Runnable runnable, @NullableDecl V result) {
        super(runnable, result);
    }

    public ComputedFutureTask(Callable<V> callable) {
        super(callable);
    }

    public static <V> ComputedFutureTask<V> create(Callable<V> callable) {
        return new ComputedFutureTask<>(callable);
    }

    public static <V> ComputedFutureTask<V> create(Runnable runnable, @NullableDecl V result) {
        return new ComputedFutureTask<>(runnable, result);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.executionList.addListener(listener, executor);
    }

    @Override
    public V get(long timeout, TimeUnit timeUnit)
            throws TimeoutException, InterruptedException, ExecutionException {
        long timeoutNano = TimeUnit.NANOSECONDS.convert(timeout, timeUnit);
        long maxArgument = 2_147_483_647_999_999_999L;
        // Timeouts above the limit are capped at it.
        if (timeoutNano <= maxArgument) {
            return super.get(timeout, timeUnit);
        } else {
            return super.get(Math.min(timeoutNano, maxArgument), TimeUnit.NANOSECONDS);
        }
    }

    /**
     * When {@link ComputedFutureTask} is done, {@code ExecutionList#execute()} needs to be run to notify listeners
     * of the computation {@link Throwable} or result
     */
    @Override
    public void done() {
        executionList.execute();
    }
}
