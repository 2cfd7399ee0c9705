/*
 * A future tied to one ClientCall2. Completion goes through the inherited set and setException,
 * which are exposed publicly here. When the base future interrupts its task, the call is
 * cancelled. pendingToString adds the call to the description built by ContextHolder2.
 */
package app.util;

import javax.annotation.Nullable;

public final class CallFuture<RespT> extends AbstractFutureCall<RespT> {

  public final ClientCall2<?, RespT> call;

  public CallFuture(ClientCall2<?, RespT> call) {
    this.call = call;
  }

  /**
   * Builds the cancel message one code point at a time, mixing a key from BuildSeedSource with
   * KeyTable entries and the index, then cancels the call with that message and a null cause.
   */
  @Override
  public void interruptTask() {
    short key = (short) (BuildSeedSource.nextInt() ^ 0xffffc3f8);
    int[] chars = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int count = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      int code = mapper.toCode(codePoint);
      short[] table = KeyTable.values;
      chars[count] = mapper.fromCode((table[count % table.length] ^ key + key + count) + code);
      count++;
    }
    this.call.cancel(new String(chars, 0, count), null);
  }

  @Override
  public boolean set(@Nullable RespT resp) {
    return super.set(resp);
  }

  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }

  @Override
  public String pendingToString() {
    // Labels the wrapped call in the description, so a pending future shows which call it is
    // waiting on.
    return ContextHolder2.forObject(this)
        .add(StringDecoderD.decode("", (short) (KeyProviderE.getKey() ^ 0x4f0b)), this.call)
        .toString();
  }
}
