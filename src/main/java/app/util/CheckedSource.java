/*
 * Wraps an Http1Codec as a forwarding source that rejects negative byte counts, rejects reads
 * after close, and remembers when the delegate reported end of input. The first -1 from the
 * delegate sets exhausted and calls endOfInput(). After that, reads return -1 without touching the
 * delegate. close() calls endOfInput() only if reading never reached the end, then sets the closed
 * flag.
 */
package app.util;

import java.io.IOException;

public class CheckedSource extends ForwardingSource {

  public final Http1Codec source;
  public boolean exhausted;

  public CheckedSource(Http1Codec source) {
    super(source);
    this.source = source;
  }

  @Override public long read(Buffer3 sink, long byteCount) throws IOException {
    // Argument checks run first, so a negative count fails with IllegalArgumentException (count
    // appended to the message) even after close or exhaustion.
    if (byteCount < 0) {
      short key = (short) (XorShiftState.seedValue() ^ 0xffff8929);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.nextChar();
        Utf8Category category = Utf8Category.kindOf(codePoint);
        int encoded = category.encodeValue(codePoint);
        short[] table = KeyTable.values;
        chars[count] = category.decodeValue((table[count % table.length] ^ key + key + count) + encoded);
        count++;
      }
      throw new IllegalArgumentException(new String(chars, 0, count) + byteCount);
    }
    if (closed) {
      short key = (short) (MaskSeed.value() ^ 0x4b90);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.nextChar();
        Utf8Category category = Utf8Category.kindOf(codePoint);
        int encoded = category.encodeValue(codePoint);
        short[] table = KeyTable.values;
        chars[count] = category.decodeValue(encoded - (table[count % table.length] ^ key + count));
        count++;
      }
      throw new IllegalStateException(new String(chars, 0, count));
    }
    // Once the end has been seen, the delegate is not read again, so endOfInput() is not triggered
    // a second time.
    if (exhausted) return -1;

    long read = super.read(sink, byteCount);

    if (read == -1) {
      exhausted = true;
      endOfInput();
      return -1;
    }
    return read;
  }

  @Override public void close() throws IOException {
    if (closed) return;

    // Closing before the end still reports end of input; closing after a read already returned -1
    // skips it, since exhausted is set.
    if (!exhausted) endOfInput();

    closed = true;
  }
}
