/*
 * Sink over an Http1Codec's buffered sink that frames each write as the byte count in hexadecimal,
 * a separator text, the payload and the same text again, and writes a closing text on close. After
 * close, write throws while flush and a second close do nothing. Its timeout wraps the underlying
 * sink's timeout so that close can detach it from the codec.
 */
package app.util;

import java.io.IOException;

public final class ForwardingSink implements Sink {
  public final Http1Codec delegate;
  public final DelegatingDeadline timeout;
  /**
   * Set only by close; it guards write, flush and repeated close.
   */
  public boolean closed;

  public ForwardingSink(Http1Codec delegate) {
    this.delegate = delegate;
    this.timeout = new DelegatingDeadline(Http1Codec.bufferedSinkOf(delegate).timeout());
  }

  @Override public Timeout3 timeout() {
    return timeout;
  }

  @Override public void write(Buffer3 source, long byteCount) throws IOException {
    // Writing after close is a usage error; the exception message is built here and thrown below.
    if (closed) {
      short seed = (short) (DeviceSeedSource.getSeed() ^ 0x77D1);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int length = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphShifter shifter = GlyphShifter.of(codePoint);
        int index = shifter.toIndex(codePoint);
        short[] keys = KeyTable.values;
        codePoints[length] = shifter.fromIndex(index - (keys[length % keys.length] ^ seed + length));
        length++;
      }
      throw new IllegalStateException(new String(codePoints, 0, length));
    }
    // A zero-length write returns before any framing is written.
    if (byteCount == 0) return;
    Http1Codec.bufferedSinkOf(delegate).writeHexadecimalUnsignedLong(byteCount);
    // The separator is computed once per write and reused before and after the payload.
    String text = JarVerifier.decodeShifted("", (short) (ProcessSeedSource.getSeed() ^ 0xFFFF8394)); Http1Codec.bufferedSinkOf(delegate).writeUtf8(text);
    // Exactly byteCount bytes are taken from source, matching the hex count written just above.
    Http1Codec.bufferedSinkOf(delegate).write(source, byteCount);
    
    Http1Codec.bufferedSinkOf(delegate).writeUtf8(text);
  }

  @Override public synchronized void flush() throws IOException {
    if (closed) return; 
    Http1Codec.bufferedSinkOf(delegate).flush();
  }

  @Override public synchronized void close() throws IOException {
    if (closed) return; 
    closed = true;
    short seed = (short) (AppSeedSource.getSeed() ^ 0xFFFFAB09);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphShifter shifter = GlyphShifter.of(codePoint);
      codePoints[length] = shifter.fromIndex(shifter.toIndex(codePoint) - (seed + seed + length));
      length++;
    }
    Http1Codec.bufferedSinkOf(delegate).writeUtf8(new String(codePoints, 0, length));
    // These two steps run only on the first close: the wrapped timeout is detached and the codec
    // moves to state 3.
    Http1Codec.detachTimeout(delegate, timeout);
    Http1Codec.setState(delegate, 3);
  }
}
