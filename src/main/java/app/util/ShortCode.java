/*
 * Holds a short type code and renders it as text. toString has one branch for each of the four
 * known codes and a fallback branch. Each branch builds its string from a fixed literal with a key
 * taken from a seed provider, either in a character loop or through ApkPathResolver. The copy
 * constructor backs clone.
 */
package app.util;

public class ShortCode implements Cloneable {

  /**
   * Any value other than these four, including zero and negatives, takes the default branch of
   * toString.
   */
  public static final short
      TYPE_ONE = 1,
      TYPE_TWO = 2,
      TYPE_THREE = 3,
      TYPE_FOUR = 4;

  /**
   * The field is not final, so it can change after construction, and a clone made earlier keeps
   * the old value.
   */
  public short type;

  public ShortCode(final ShortCode code) {
    this.type = code.type;
  }

  public ShortCode(short type) {
    this.type = type;
  }

  @Override
  public Object clone() {
    return new ShortCode(this);
  }

  @Override
  public String toString() {
    switch (type) {
      case TYPE_ONE: {
        short key = (short)(SeedGenerator.getSeed() ^ 0xffff8ab7);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          // Each code point becomes a value through its CharCodec. That value is reduced by the
          // key plus its position and then mapped back.
          codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + count));
          count++;
        }
        return new String(codePoints, 0, count);
      }
      case TYPE_TWO:
        return ApkPathResolver.decodeText("", (short)(MersenneTwister.getSeedInt() ^ 0xffffeb10));
      case TYPE_THREE:
        return ApkPathResolver.decodeXorText("", (short)(SeedGenerator.getSeed() ^ 0xffffdd3d));
      case TYPE_FOUR: {
        short key = (short)(MersenneTwister.getSeedInt() ^ 0xffffc9d4);
        short step = (short)(MersenneTwister.getSeedInt() ^ 0xfffff894);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          int value = codec.toValue(codePoint);
          short[] keys = KeyTable.keys;
          // This branch adds its offset. A KeyTable entry, picked by position modulo the table
          // length, is XORed with twice the key plus position times step.
          codePoints[count] = codec.fromValue((keys[count % keys.length] ^ key + key + count * step) + value);
          count++;
        }
        return new String(codePoints, 0, count);
      }
      default: {
        short key = (short)(XorShiftState.seedValue() ^ 0xffff84ac);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          // The fallback adds the key plus the position to each value.
          codePoints[count] = codec.fromValue(key + count + codec.toValue(codePoint));
          count++;
        }
        return new String(codePoints, 0, count);
      }
    }
  }
}
