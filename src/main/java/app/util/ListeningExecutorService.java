package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** An executor service whose submitted tasks come back as {@link ComputedFuture}s that take listeners. */
public interface ListeningExecutorService extends ExecutorService {
    @Override
    <T> ComputedFuture<T> submit(Callable<T> task);

    @Override
    ComputedFuture<?> submit(Runnable task);

    @Override
    <T> ComputedFuture<T> submit(Runnable task, @NullableDecl T result);
}
