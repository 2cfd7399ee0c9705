package app.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * {@link Runnable} that hands the outcome of a completed future to a callback.
 */
public final class FutureCallbackRunner<V> implements Runnable {
  // The future that is complete.
  public final Future<V> future;
  public final ResultCallback8<? super V> callback;

  public FutureCallbackRunner(Future<V> future, ResultCallback8<? super V> callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Fast path: report a failure that can be extracted directly.
    if (future instanceof FutureFailureAccess) {
      Throwable failure =
          ThrowableExtractor.extractThrowable((FutureFailureAccess) future);
      if (failure != null) {
        callback.onFailure(failure);
        return;
      }
    }
    Object value;
    try {
      value = FutureUtils.getDone(future);
    } catch (ExecutionException e) {
      callback.onFailure(e.getCause());
      return;
    } catch (RuntimeException | Error e) {
      callback.onFailure(e);
      return;
    }
    callback.onSuccess((V) value);
  }

  @Override public String toString() {
    return ContextHolder2.toStringHelper(this)
        .append(callback)
        .toString();
  }
}
