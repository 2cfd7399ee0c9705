/*
 * A task tied to a background executor through its parent. fetchResult asks the request for a
 * future and passes that future through a null check. deliverResult completes the callback with a
 * result, and describe names the task by its request.
 */
package app.util;

import java.util.concurrent.Executor;

public final class FetchTask extends AbstractAsyncTask {

  public final ExecutorFuture callback;
  public final AsyncCallable request;

  public FetchTask(ExecutorFuture callback, AsyncCallable request, Executor backgroundExecutor) {
    super(callback, backgroundExecutor);
    this.callback = callback;
    this.request = Checks.checkNotNull(request);
  }

  @Override
  public ComputedFuture fetchResult() throws Exception {
    ComputedFuture result = request.callAsync();
    AsyncCallable source = request;
    // The check message is built one code point at a time, each shifted through its CharCodec by
    // (i * step) ^ seed.
    short seed = (short) (ShiftBits.getSeed() ^ 0xffff9f7b);
    short step = (short) (ShiftBits.getSeed() ^ 0xffffb902);
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      chars[i] = codec.fromValue((i * step ^ seed) + codec.toValue(codePoint));
      i++;
    }
    // Hands the future, the built message and the request to Checks.checkNonNull, and returns what
    // that call returns.
    return Checks.checkNonNull(result, new String(chars, 0, i), source);
  }

  public void deliverResult(ComputedFuture result) {
    callback.complete(result);
  }

  @Override
  public String describe() {
    return request.toString();
  }
}
