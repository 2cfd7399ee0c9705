/*
 * Creates three Marker escapers and two tag strings once, in the static initializer, and exposes
 * the escapers through getters. Each value is built from a string literal either by a
 * per-character transform keyed by seeds from helper seed sources or by a decoder helper. FIRST is
 * created with true as the Marker flag and the other two with false.
 */
package app.util;

public final class Markers2 {
  public static final Escaper SECOND;
  public static final String TAG_A;
  public static final String TAG_B;
  public static final Escaper THIRD;
  public static final Escaper FIRST;

  static {
      // Each loop below walks the literal's code points, shifts each encoded value by an amount
      // that depends on the index and the seeds, and collects the results into an int array that
      // becomes the string.
      short seedInt = (short) (MersenneTwister.getSeedInt() ^ 0xffff94d5);
      short seedInt2 = (short) (MersenneTwister.getSeedInt() ^ 0xffff949b);
      int[] iArr = new int["".length()];
      CharCursor charCursor = new CharCursor("");
      int i = 0;
      while (charCursor.hasNext()) {
          int nextChar = charCursor.nextChar();
          Utf8Category kindOf = Utf8Category.kindOf(nextChar);
          int encodeValue = kindOf.encodeValue(nextChar);
          short[] sArr = ShortTable.table;
          iArr[i] = kindOf.decodeValue((sArr[i % sArr.length] ^ seedInt + seedInt + i * seedInt2) + encodeValue);
          i++;
      }
      TAG_A = new String(iArr, 0, i);
      TAG_B = TextDecoder.decode("", (short) (RandomBits.getSeed() ^ 0x2eaa));
      Object obj = Marker.SHARED;
      short seedValue = (short) (XorShiftState.seedValue() ^ 0xffffddf0);
      int[] iArr2 = new int["".length()];
      CharCursor charCursor2 = new CharCursor("");
      int i3 = 0;
      while (charCursor2.hasNext()) {
          int nextChar2 = charCursor2.nextChar();
          Utf8Category kindOf2 = Utf8Category.kindOf(nextChar2);
          iArr2[i3] = kindOf2.decodeValue(kindOf2.encodeValue(nextChar2) - (seedValue + seedValue + seedValue + i3));
          i3++;
      }
      FIRST = new Marker(new String(iArr2, 0, i3), true);
      SECOND = new Marker(TableDecoder.decodeWithTable("", (short) (XorShiftState.seedValue() ^ 0xffff8f55)), false);
      short seed2 = (short) (KeyProviderC.getSeed() ^ 0xffffb7ca);
      short seed3 = (short) (KeyProviderC.getSeed() ^ 0xffffaffb);
      int[] iArr3 = new int["".length()];
      CharCursor charCursor3 = new CharCursor("");
      int i4 = 0;
      while (charCursor3.hasNext()) {
          int nextChar3 = charCursor3.nextChar();
          Utf8Category kindOf3 = Utf8Category.kindOf(nextChar3);
          iArr3[i4] = kindOf3.decodeValue((i4 * seed3 ^ seed2) + kindOf3.encodeValue(nextChar3));
          i4++;
      }
      THIRD = new Marker(new String(iArr3, 0, i4), false);
  }

  /**
   * Each getter returns the same instance on every call, because the fields are final and are set
   * once when the class loads.
   */
  public static Escaper getFirst() {
      return FIRST;
  }

  public static Escaper getSecond() {
      return SECOND;
  }

  public static Escaper getThird() {
      return THIRD;
  }
}
