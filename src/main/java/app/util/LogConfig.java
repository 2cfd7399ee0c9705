/*
 * Holds two strings that are built once, at class load, plus a constant false enabled flag. tag is
 * produced by StringDecoderC with a key and an offset, both mixed from seed sources. label is
 * built one code point at a time, each shifted by a seed-derived key plus its index.
 */
package app.util;

public final class LogConfig {

   public static final String tag;
   public static final String label;
   public static final boolean enabled = false;

   static {
      {
         int mixedKey = XorShiftState.seedValue() ^ (0x2cf5e687 ^ 0x8c7b7ed1);
         short key = (short) (mixedKey ^ RandomBits.getSeed());
         short offset = (short) (RandomBits.getSeed() ^ (0x7b779a2a ^ 0x7b77d933));
         tag = StringDecoderC.decode("", key, offset);
      }

      int mixedLabelKey = RandomBits.getSeed() ^ (0x207603f4 ^ 0x6588b052);
      short key = (short) (KeyProviderC.seedValue() ^ mixedLabelKey);
      int[] codePoints = new int["".length()];
      int i = 0;
      CharCursor cursor = new CharCursor("");
      while (cursor.hasNext()) {
         int cp = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(cp);
         // Each code point is mapped into its category's range by encodeValue. The sum of key and
         // index is added, and decodeValue maps the result back to a code point.
         codePoints[i] = category.decodeValue(key + i + category.encodeValue(cp));
         i++;
      }
      label = new String(codePoints, 0, i);
   }
}
