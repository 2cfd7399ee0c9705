package app.util;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An executor service that delegates to another executor service but makes sure the {@code Callable}
 * or {@code Runnable} tasks that flow through it are wrapped by {@code #wrapCallable}.
 */
public abstract class DelegatingExecutorService implements ExecutorService {
  public final ExecutorService delegate;

  public DelegatingExecutorService(ExecutorService delegate) {
    this.delegate = Preconditions6.checkNotNull(delegate);
  }

  /**
   * Wraps a {@code Callable} task. Used to wrap all the tasks that enter the executor; either
   * through the {@code submit}, {@code invokeAny} or {@code invokeAll} methods.
   */
  public abstract <T> Callable<T> wrapCallable(Callable<T> delegate);

  /**
   * Wraps a {@code Runnable} task. By default calls {@link #wrapCallable} on a callable
   * wrapper.
   */
  public Runnable wrapRunnable(Runnable delegate) {
    return new CallableRunnable(this, wrapCallable(Executors.callable(delegate, null)));
  }

  private <T> ImmutableList<Callable<T>> wrapCallables(Collection<? extends Callable<T>> tasks) {
    ImmutableSortedCollectionBuilder<Callable<T>> builder = ImmutableList.builder();
    for (Callable<T> task : tasks) {
      builder.add(wrapCallable(task));
    }
    return builder.build();
  }

  // All methods below this line simply delegate to the wrapped delegate executor.

  @Override
  public final void execute(Runnable command) {
    delegate.execute(wrapRunnable(command));
  }

  @Override
  public final <T> Future<T> submit(Callable<T> task) {
    return delegate.submit(wrapCallable(Preconditions6.checkNotNull(task)));
  }

  @Override
  public final Future<?> submit(Runnable task) {
    return delegate.submit(wrapRunnable(task));
  }

  @Override
  public final <T> Future<T> submit(Runnable task, T result) {
    return delegate.submit(wrapRunnable(task), result);
  }

  @Override
  public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    return delegate.invokeAll(wrapCallables(tasks));
  }

  @Override
  public final <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(wrapCallables(tasks), timeout, unit);
  }

  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    return delegate.invokeAny(wrapCallables(tasks));
  }

  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(wrapCallables(tasks), timeout, unit);
  }

  @Override
  public final void shutdown() {
    delegate.shutdown();
  }

  @Override
  public final List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }

  @Override
  public final boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }
}
