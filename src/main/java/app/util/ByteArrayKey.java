/*
 * Wraps a byte array so it can act as a hash key or a sorted element. Equality and hashing follow
 * the array contents. Ordering puts shorter arrays first and compares arrays of equal length byte
 * by byte, as signed values. toString formats each byte with a pattern rebuilt from code points
 * and joins the results.
 */
package app.util;

import java.util.Arrays;

public class ByteArrayKey implements Comparable {
  /**
   * The array is stored as given and is public, so changing its contents after insertion changes
   * hashCode and ordering.
   */
  public final byte[] bytes;

  public ByteArrayKey(byte[] bytes) {
    this.bytes = bytes;
  }

  /**
   * Returns a negative, zero or positive difference. For example, {1,2} against {1,2,3} gives -1
   * from the lengths alone, and {1,-1} against {1,2} gives -1 - 2 = -3, because Java bytes are
   * signed. Each difference stays within -255..255, so the subtraction cannot overflow.
   */
  public int compareBytes(ByteArrayKey other) {
    // compare lengths first, then each byte
    int comparison = bytes.length - other.bytes.length;
    if (comparison != 0) {
      return comparison;
    }
    for (int idx = 0; idx < bytes.length; ++idx) {
      comparison = bytes[idx] - other.bytes[idx];
      if (comparison != 0) {
        return comparison;
      }
    }
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    // Casts without checking, so comparing with anything that is not a ByteArrayKey throws
    // ClassCastException.
    return compareBytes((ByteArrayKey)other);
  }

  @Override
  public boolean equals(Object obj) {
    // Also casts without an instanceof check, so an argument of another type throws instead of
    // returning false.
    return Arrays.equals(bytes, ((ByteArrayKey)obj).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    // The capacity allows two characters per byte and only sizes the buffer, so longer formatted
    // output still fits.
    StringBuilder sb = new StringBuilder(2 * bytes.length);
    for (final byte b : bytes) {
      int mixKey = FormatKey.value() ^ 0x6d0da371;
      short key = (short) (MixKey.value() ^ mixKey);
      int[] codes = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int code = cursor.next();
        GlyphCodec codec = GlyphCodec.of(code);
        int ordinal = codec.toOrdinal(code);
        short[] table = KeyTable.entries;
        // Because + binds tighter than ^, the cycled table entry is XORed with key+key+count, and
        // the ordinal is added after that.
        codes[count] = codec.fromOrdinal((table[count % table.length] ^ key + key + count) + ordinal);
        count++;
      }
      // The rebuilt string is the String.format pattern, and the current byte is its only
      // argument.
      sb.append(String.format(new String(codes, 0, count), b));
    }
    return sb.toString();
  }
}
