/*
 * A character matcher that accepts exactly two characters, first and second. matches tests a
 * single char, setBits marks both in a caller's BitSet, and toString puts the two displayed
 * characters between a prefix and a suffix. Each of the prefix and suffix is rebuilt from code
 * points with its own key.
 */
package app.util;

import java.util.BitSet;

public final class CharPairMatcher extends FastCharMatcher {
  public final char first;
  public final char second;

  public CharPairMatcher(char match1, char match2) {
    first = match1;
    second = match2;
  }

  @Override
    public boolean matches(char c) {
      // A plain equality check on both chars, so matching costs the same whatever the order of the
      // pair.
      return c == first || c == second;
    }

  @Override
    public void setBits(BitSet table) {
      // When first equals second, both calls set the same bit and only one bit ends up set.
      table.set(first);
      table.set(second);
    }

  @Override
    public String toString() {
      String firstShown = CharMatcher.showCharacter(first);
      String secondShown = CharMatcher.showCharacter(second);
      // The capacity is 21 plus the lengths of both displayed characters. It is a sizing hint
      // only, so a prefix or suffix of a different length still fits.
      StringBuilder builder =
        new StringBuilder(
            21 + String.valueOf(firstShown).length() + String.valueOf(secondShown).length());
      short prefixKey = (short) (LabelKey.value() ^ 0xfffff7e6);
      int[] prefixCodes = new int["".length()];
      CodePointCursor prefixCursor = new CodePointCursor("");
      int prefixCount = 0;
      while (prefixCursor.hasNext()) {
        int code = prefixCursor.next();
        GlyphCodec codec = GlyphCodec.of(code);
        // Each prefix code point is shifted up by twice prefixKey plus its index.
        prefixCodes[prefixCount] = codec.fromOrdinal(prefixKey + prefixKey + prefixCount + codec.toOrdinal(code));
        prefixCount++;
      }
      StringBuilder result = builder.append(new String(prefixCodes, 0, prefixCount));
      // The two displayed characters are appended back to back with no separator between them.
      result = (((result.append(firstShown)).append(secondShown)));
      short suffixKey = (short) (TableKey.value() ^ 0xffff9dd2);
      int[] suffixCodes = new int["".length()];
      CodePointCursor suffixCursor = new CodePointCursor("");
      int suffixCount = 0;
      while (suffixCursor.hasNext()) {
        int code = suffixCursor.next();
        GlyphCodec codec = GlyphCodec.of(code);
        int ordinal = codec.toOrdinal(code);
        short[] table = KeyTable.entries;
        // Since + binds tighter than ^, the cycled KeyTable entry is XORed with suffixKey plus the
        // index, and that result is subtracted from the ordinal.
        suffixCodes[suffixCount] = codec.fromOrdinal(ordinal - (table[suffixCount % table.length] ^ suffixKey + suffixCount));
        suffixCount++;
      }
      return (result.append(new String(suffixCodes, 0, suffixCount))).toString();
    }
}
