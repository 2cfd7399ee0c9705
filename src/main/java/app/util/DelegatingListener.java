/*
 * Batch processor that forwards each callback to the processor returned by the subclass's
 * getDelegate, passing every argument and return value through unchanged. getDelegate is called
 * again on every forwarded call, so the target can change between calls and must be available
 * whenever a callback may arrive.
 */
package app.util;

import java.util.List;

public abstract class DelegatingListener extends AbstractBatchProcessor {
  /**
   * Asked anew on each forwarded call; whatever it returns at that moment receives the call.
   */
  public abstract AbstractBatchProcessor getDelegate();

  @Override
  @Deprecated
  public void processBatch(List<BatchItem> batch, Metadata content) {
    getDelegate().processBatch(batch, content);
  }

  @Override
  public void processRequest(ItemGroup source) {
    getDelegate().processRequest(source);
  }

  @Override
  public void onEvent(RpcStatus callback) {
    getDelegate().onEvent(callback);
  }

  @Override
  @Deprecated
  public void onError(MultiValueSource source, Either throwable) {
    getDelegate().onError(source, throwable);
  }

  @Override
  public void onFinish() {
    getDelegate().onFinish();
  }

  @Override
  public boolean shouldRetry() {
    return getDelegate().shouldRetry();
  }

  @Override
  public void onReset() {
    getDelegate().onReset();
  }

  @Override
  public String toString() {
    // Builds a label by shifting each code point of a fixed string by three times a seed-derived
    // short plus the code point's position. It then formats that label together with the delegate
    // through the operation context.
    short seed = (short) (ShiftSeed.seed() ^ 0xffffdcd2);
    int[] codes = new int["22801*<,".length()];
    CodePointReader reader = new CodePointReader("22801*<,");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codes[index] = mapper.fromValue(seed + seed + seed + index + mapper.toValue(codePoint));
      index++;
    }
    String label = new String(codes, 0, index);
    return ContextHolder2.getOperationContext(this).format(label, getDelegate()).toString();
  }
}
