/*
 * Immutable pair of int start and end that converts to a ResultPoint and prints with a decoded
 * prefix.
 */
package app.util;

public final class Range2 {
  public final int start;
  public final int end;

  public Range2(int s, int e) {
    start = s;
    end = e;
  }

  public ResultPoint toEntry() {
    return new ResultPoint(start, end);
  }

  public int getStart() {
    return start;
  }

  public int getEnd() {
    return end;
  }

  @Override
  public String toString() {
    short key = (short) (OffsetSeed.value() ^ 0xffffaeab);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      // Each code point is shifted down by three times the key plus its index i.
      codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + i));
      i++;
    }
    String prefix = new String(codes, 0, i);
    // Concatenation runs left to right as strings, so start 3 and end 7 give the prefix followed
    // by "3 7>".
    return prefix + start + ' ' + end + '>';
  }
}
