package app.util;

import java.util.concurrent.Callable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Helper functions to get/set thread names.
 */
public final class ThreadNames {

  public static boolean setThreadName(final String name, final Thread thread) {
    return trySetThreadName(name, thread);
  }

  /**
   * Creates a {@code Callable} that always returns the same {@code value}.
   *
   * @param value the value that the returned {@code Callable} will always return
   * @return a {@code Callable} that always returns {@code value}
   */
  public static <T> Callable<T> callableOfValue(@NullableDecl final T value) {
    return new ValueCallable(value);
  }

  /**
   * Wraps the given {@link Callable} together with the given {@link TaskExecutor}.
   *
   * @param callable the callable instance to wrap.
   * @param executor the executor instance to wrap with it.
   * @param <T> the return type of the callable.
   * @return an instance encapsulating the callable and executor.
   */
  public static <T> AsyncCallable withExecutor(final Callable<T> callable, final ListeningExecutorService executor) {
    Preconditions6.requireNonNull(callable);
    Preconditions6.requireNonNull(executor);
    return new SubmitTask(executor, callable);
  }

  public static <T> Callable<T> renamingCallable(final Callable<T> callable, final Factory<String> nameSupplier) {
    Preconditions6.requireNonNull(nameSupplier);
    Preconditions6.requireNonNull(callable);
    return new ThreadNamingCallable<T>(nameSupplier, callable);
  }

  public static Runnable renamingRunnable(final Runnable task, final Factory<String> nameSupplier) {
    Preconditions6.requireNonNull(nameSupplier);
    Preconditions6.requireNonNull(task);
    return new ThreadNamingRunnable(nameSupplier, task);
  }

  /** Tries to set the name of the given thread; returns false if that is not permitted. */
  public static boolean trySetThreadName(final String name, final Thread thread) {
    try {
      thread.setName(name);
      return true;
    } catch (final SecurityException ignore) {
      return false;
    }
  }
}
