/*
 * Reads an input stream to its end into a byte array; toByteArray first fills an array of the
 * expected size and falls back to readAll only when more bytes follow.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Reading whole input streams into byte arrays. */
public final class Streams {

  private Streams() {
  }

  public static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int read; (read = in.read(buffer)) != -1; ) {
      out.write(buffer, 0, read);
    }
    return out.toByteArray();
  }

  /** Reads the stream, expected to hold {@code expectedSize} bytes (it may hold more or fewer). */
  public static byte[] toByteArray(InputStream in, long expectedSize) throws IOException {
    Preconditions6.checkArgument(expectedSize >= 0, "expectedSize (%s) must be non-negative", expectedSize);
    if (expectedSize > Integer.MAX_VALUE - 8) {
      throw new OutOfMemoryError(expectedSize + " bytes is too large to fit in a byte array");
    }
    byte[] bytes = new byte[(int) expectedSize];
    int remaining = (int) expectedSize;
    while (remaining > 0) {
      // Bytes already filled: expecting 10 with 4 remaining gives offset 6.
      int off = (int) expectedSize - remaining;
      int read = in.read(bytes, off, remaining);
      if (read == -1) {
        // The stream ended early, so the array is cut down to what arrived.
        return Arrays.copyOf(bytes, off);
      }
      remaining -= read;
    }
    // One extra read tells whether the stream held more than expected; only then are the extra
    // bytes gathered through readAll and appended.
    int next = in.read();
    if (next == -1) {
      return bytes;
    }
    ByteArrayOutputStream rest = new ByteArrayOutputStream();
    rest.write(bytes);
    rest.write(next);
    rest.write(readAll(in));
    return rest.toByteArray();
  }
}
