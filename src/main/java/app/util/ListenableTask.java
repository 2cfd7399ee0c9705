package app.util;

import java.util.concurrent.Callable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A future task that takes listeners, made for a runnable (with its result) or a callable. */
public class ListenableTask<V> extends ComputedFutureTask<V> {

    public ListenableTask(Runnable runnable, @NullableDecl V result) {
        super(runnable, result);
    }

    public ListenableTask(Callable<V> callable) {
        super(callable);
    }

    public static <V> ListenableTask<V> fromRunnable(Runnable runnable, @NullableDecl V result) {
        return new ListenableTask<V>(runnable, result);
    }

    public static <V> ListenableTask<V> fromCallable(Callable<V> callable) {
        return new ListenableTask<V>(callable);
    }
}
