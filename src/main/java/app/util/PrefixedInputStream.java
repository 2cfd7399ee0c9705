/*
 * Wraps a stream and injects bytes into it by using position to pick one of four regions per read.
 * Positions below SIZE_FIELD_LEN come from the source, the next PREFIX_LEN come from PREFIX,
 * position HEADER_LEN returns headerByte, and later positions come from the source again. position
 * counts every byte handed out, both injected and source bytes.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Passes through the first two bytes of the source stream, then inserts a fixed prefix followed by a key byte,
 * then continues with the rest of the source stream.
 */
public final class PrefixedInputStream extends FilterInputStream {

  public static final byte[] PREFIX = {};

  public static final int PREFIX_LEN = PREFIX.length;

  public static final int SIZE_FIELD_LEN = 2;

  public static final int HEADER_LEN = PREFIX_LEN + SIZE_FIELD_LEN;

  /** The key byte inserted after the prefix. */
  public final byte headerByte;

  /** Current position within both the prefix and the wrapped stream. */
  public int position;

  @SuppressWarnings("all")
  public PrefixedInputStream(InputStream inStream, int key) {
    super(inStream);

    // Accepts keys -1 through 8 inclusive; anything else throws with the rejected key appended to
    // the message.
    if (key < -1 || key > 8) {
      StringBuilder builder = new StringBuilder();
      short seed = (short) (RandomBits.getSeed() ^ 0x75ad);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharCodec mapper = CharCodec.forCodePoint(codePoint);
        codes[count] = mapper.fromValue(seed + seed + seed + count + mapper.toValue(codePoint));
        count++;
      }
      String errMessage = builder.append(new String(codes, 0, count)).append(key).toString();
      throw new IllegalArgumentException(errMessage);
    }

    headerByte = (byte) key;
  }

  @Override
  public void mark(int readlimit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  @SuppressWarnings("all")
  public int read() throws IOException {
    int res;
    // With PREFIX_LEN 3 as an example: positions 0 and 1 read the source, 2 to 4 read PREFIX, 5
    // returns the key byte, and 6 onward read the source.
    if (position < SIZE_FIELD_LEN || position > HEADER_LEN) {
      res = super.read();
    } else if (position == HEADER_LEN) {
      res = headerByte;
    } else {
      byte b = PREFIX[position - SIZE_FIELD_LEN];
      res = b & 0xff; // Convert byte to non-negative int.
    }

    // On end of stream position stays put, so a later call stays in the same region.
    if (res != -1) {
      position++;
    }
    return res;
  }

  @Override
  @SuppressWarnings("all")
  public int read(byte[] buf, int offset, int len) throws IOException {
    // No bulk read crosses a region boundary, so callers see short reads. At the key byte exactly
    // one byte is returned. Before the prefix at most the remaining size-field bytes are requested
    // from the source. In the prefix, at most the prefix bytes still remaining are copied.
    if (position > HEADER_LEN) {
      len = super.read(buf, offset, len);
    } else if (position == HEADER_LEN) {
      buf[offset] = headerByte;
      len = 1;
    } else if (position < SIZE_FIELD_LEN) {
      len = super.read(buf, offset, SIZE_FIELD_LEN - position);
    } else {
      len = Math.min(HEADER_LEN - position, len);
      System.arraycopy(PREFIX, position - SIZE_FIELD_LEN, buf, offset, len);
    }

    if (len > 0) {
      position += len;
    }
    return len;
  }

  @Override
  @SuppressWarnings("all")
  public long skip(long n) throws IOException {
    long res = super.skip(n);
    if (res > 0) {
      position += res;
    }
    return res;
  }

  @Override
  public void reset() throws IOException {
    throw new UnsupportedOperationException();
  }
}
