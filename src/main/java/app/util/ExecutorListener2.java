/*
 * Hands each result of the call to the wrapped callback on source's callback executor, always
 * reporting source as the call rather than the call argument.
 */
package app.util;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Delivers the results of the wrapped callback on the call's callback executor.
 */
public class ExecutorListener2 implements ResultCallback15 {

  public final ExecutorCall source;
  public final ResultCallback15 delegate;

  public ExecutorListener2(ExecutorCall source, ResultCallback15 delegate) {
    this.source = source;
    this.delegate = delegate;
  }

  @Override public void onSuccess(CallHandle call, ApiResult response) {
    Executor executor = source.callbackExecutor;
    ResultCallback15 callback = this.delegate;
    executor.execute(() -> {
      // Cancellation is checked when the task runs on the executor, not when the response arrives,
      // so a cancel in between turns a success into an IOException failure.
      if (source.delegate.isCanceled()) {
        callback.onFailure(source, new IOException(TextDecoder.decodeShifted("",
            (short) (AlphaSeed.value() ^ 0x724b), (short) (AlphaSeed.value() ^ 0x6794))));
      } else {
        callback.onSuccess(source, response);
      }
    });
  }

  @Override public void onFailure(CallHandle call, Throwable exception) {
    Executor executor = source.callbackExecutor;
    ResultCallback15 callback = this.delegate;
    executor.execute(() -> callback.onFailure(source, exception));
  }
}
