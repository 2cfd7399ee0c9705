/*
 * Wraps an InnerStream and counts the bytes read against an expected body length. It reports to
 * the Exchange once, when the body reaches its length, ends early, fails or is closed. complete is
 * the single reporting point, and the reported flag makes later calls return their exception
 * untouched.
 */
package app.util;

import java.io.IOException;
import java.net.ProtocolException;

import javax.annotation.Nullable;

/** A source that reads a body of fixed, known length. */
public final class FixedLengthSource extends FilterStream {

  public final Exchange exchange;
  public final long expectedLength;

  public long bytesRead;
  public boolean reported;
  public boolean closed;

  public FixedLengthSource(Exchange exchange, InnerStream source, long length) {
    super(source);
    this.exchange = exchange;
    expectedLength = length;

    // A zero-length body is reported as complete before any read happens.
    if (expectedLength == 0L) {
      complete(null);
    }
  }

  @Override public long read(Buffer3 sink, long byteCount) throws IOException {
    if (closed) {
      short key = (short) (XorShiftState.seedValue() ^ 0xfffff6c9);
      int[] chars = new int["".length()];
      CodePointReader cursor = new CodePointReader("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec mapper = CharCodec.forChar(codePoint);
        chars[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + count));
        count++;
      }
      throw new IllegalStateException(new String(chars, 0, count));
    }
    try {
      long read = delegate().read(sink, byteCount);
      if (read == -1L) {
        complete(null);
        return -1L;
      }

      long newByteCount = bytesRead + read;
      // An expectedLength of -1 skips this check. Otherwise, reading past the length is a
      // ProtocolException. For example, with an expected length of 100, 90 bytes already read and
      // a 20-byte read, the total is 110, so it throws and bytesRead stays at 90.
      if (expectedLength != -1L && newByteCount > expectedLength) {
        String prefix = ApkPathResolver.decodeText("", (short) (KeyProviderE.getKey() ^ 0x4bea));
        short key = (short) (AppSeedSource.getSeed() ^ 0xffffddbb);
        int[] chars = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int count = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCodec mapper = CharCodec.forChar(codePoint);
          chars[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + key + count));
          count++;
        }
        throw new ProtocolException(prefix
            + expectedLength + new String(chars, 0, count)
            + newByteCount);
      }
      bytesRead = newByteCount;

      // Reaching the length exactly reports completion at once, without waiting for the source to
      // return -1.
      if (newByteCount == expectedLength) complete(null);

      return read;
    } catch (IOException e) {
      // Every IOException passes through complete so the exchange learns of it, and the value
      // complete returns is what gets thrown.
      throw complete(e);
    }
  }

  @Override public void close() throws IOException {
    if (closed) return;

    // closed is set before the delegate is closed, so a close that fails is not attempted again.
    closed = true;

    try {
      super.close();
      complete(null);
    } catch (IOException e) {
      throw complete(e);
    }
  }

  @Nullable
  public IOException complete(@Nullable IOException e) {
    if (reported) return e;
    reported = true;
    // Reports the count of bytes read so far together with e, which is null on normal completion.
    return exchange.finishExchange(bytesRead, true, false, e);
  }
}
