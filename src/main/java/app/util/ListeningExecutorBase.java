/*
 * Adapts AbstractExecutorService so every task it wraps is a ComputedFutureTask, which lets the
 * submit overloads narrow their return type to ComputedFuture. AbstractExecutorService.submit
 * builds each task through newTaskFor and returns that same object.
 */
package app.util;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Makes the {@link AbstractExecutorService#submit(Runnable) submit methods} of
 * {@link AbstractExecutorService} return {@link ComputedFuture} instances.
 */
public abstract class ListeningExecutorBase extends AbstractExecutorService
    implements ListeningExecutorService {

  /**
   * Declared final so subclasses cannot supply a different task type, which would make the casts
   * in submit fail.
   */
  @Override
  public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
    return ComputedFutureTask.create(runnable, value);
  }

  @Override
  public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
    return ComputedFutureTask.create(callable);
  }

  @Override
  public ComputedFuture<?> submit(Runnable task) {
    // The cast holds because super.submit returns the object created by newTaskFor above.
    return (ComputedFuture<?>) super.submit(task);
  }

  @Override
  public <T> ComputedFuture<T> submit(Runnable task, @NullableDecl T result) {
    return (ComputedFuture<T>) super.submit(task, result);
  }

  @Override
  public <T> ComputedFuture<T> submit(Callable<T> task) {
    return (ComputedFuture<T>) super.submit(task);
  }
}
