/*
 * Treats BigInteger values as a discrete sequence that cannot overflow: next and previous step by
 * one, offset adds a count that is checked to be non-negative, and distance returns the gap
 * limited to the long range. A shared instance is available through INSTANCE and instance().
 */
package app.util;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * The set of {@link BigInteger} values.
 *
 */
public final class BigIntegerDomain extends DiscreteDomain<BigInteger> implements Serializable {
  public static final long SERIAL_VERSION = 0;

  public static final BigIntegerDomain INSTANCE = new BigIntegerDomain();

  public static BigIntegerDomain instance() {
    return INSTANCE;
  }

  public BigIntegerDomain() {
    super(true, null);
  }

  @Override public BigInteger next(BigInteger value) {
    return value.add(BigInteger.ONE);
  }

  @Override public BigInteger previous(BigInteger value) {
    return value.subtract(BigInteger.ONE);
  }

  @Override public BigInteger offset(BigInteger origin, long distance) {
    // The distance is checked to be non-negative before it is added, and a distance of zero gives
    // a value equal to origin.
    Preconditions3.checkNonNegative(distance, ApkPathResolver.decodeTextWithKey("", (short) (CryptoUtils.getSeedInt() ^ 0xffff8856), (short) (CryptoUtils.getSeedInt() ^ 0xffffa31d)));
    return origin.add(BigInteger.valueOf(distance));
  }

  public static final BigInteger MIN_LONG = BigInteger.valueOf(Long.MIN_VALUE);
  public static final BigInteger MAX_LONG = BigInteger.valueOf(Long.MAX_VALUE);

  @Override public long distance(BigInteger start, BigInteger end) {
    // The exact difference is clamped to [Long.MIN_VALUE, Long.MAX_VALUE] before it is narrowed,
    // so longValue never silently truncates. For example, start 0 and end 2^64 give
    // Long.MAX_VALUE, and an end below start gives a negative result.
    return end.subtract(start).max(MIN_LONG).min(MAX_LONG).longValue();
  }

  private Object singleton() {
    return INSTANCE;
  }

  @Override public String toString() {
    short key = (short) (KeySource.getSeed() ^ 0xffffaca8);
    short step = (short) (KeySource.getSeed() ^ 0xffffd48d);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      Glyph glyph = Glyph.of(codePoint);
      int code = glyph.toCode(codePoint);
      short[] table = KeyTable.values;
      codes[i] = glyph.fromCode(code - (table[i % table.length] ^ i * step + key));
      i++;
    }
    return new String(codes, 0, i);
  }
}
