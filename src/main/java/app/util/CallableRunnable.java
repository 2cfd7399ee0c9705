/*
 * Lets a Callable run where a Runnable is expected: run calls it and throws away its result.
 */
package app.util;

import java.util.concurrent.Callable;

public class CallableRunnable implements Runnable {
  public final Callable callable;

  public CallableRunnable(DelegatingExecutorService delegatingExecutorService, Callable callable) {
    this.callable = callable;
  }

  @Override
  public void run() {
    try {
      callable.call();
    } catch (Exception e) {
      MethodInvoker.propagateIfFatal(e);
      // Runnable.run cannot throw checked exceptions, so any failure is rethrown wrapped in an
      // unchecked exception.
      throw new RuntimeException(e);
    }
  }
}
