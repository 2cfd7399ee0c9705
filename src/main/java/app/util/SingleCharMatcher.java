/*
 * CharMatcher for exactly one char value; its set operations take a shortcut by testing the other
 * matcher against that char.
 */
package app.util;

import java.util.BitSet;

public final class SingleCharMatcher extends FastCharMatcher {
  public final char character;

  public SingleCharMatcher(char c) {
    this.character = c;
  }

  @Override
  public boolean matches(char c) {
    return c == character;
  }

  @Override
  public String replaceFrom(CharSequence sequence, char replacement) {
    return sequence.toString().replace(character, replacement);
  }

  @Override
  public CharMatcher and(CharMatcher other) {
    // The intersection is this matcher if other also accepts the char, otherwise a matcher for
    // nothing. Likewise, the union can reuse other when it already accepts the char.
    return other.matches(character) ? this : CharMatcher.none();
  }

  @Override
  public CharMatcher or(CharMatcher other) {
    return other.matches(character) ? other : super.or(other);
  }

  @Override
  public CharMatcher negate() {
    return CharMatcher.isNot(character);
  }

  @Override
  public void setBits(BitSet table) {
    table.set(character);
  }

  @Override
  public String toString() {
    String showCharacter = CharMatcher.showCharacter(character);
    // Capacity is 18 characters plus the shown character. The text is a decoded prefix, then the
    // shown character, then a decoded suffix.
    StringBuilder builder = new StringBuilder(18 + String.valueOf(showCharacter).length());
    short mask = (short) (MaskSeed.getSeed() ^ 0x5604);
    short offset = (short) (MaskSeed.getSeed() ^ 0x4fe8);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (mask + i) + offset);
      i++;
    }
    return builder.append(new String(codes, 0, i)).append(showCharacter).append(LegacyUtils.decodeStringShift("", (short) (ShiftSeed.getSeed() ^ 0xffffdcc4))).toString();
  }
}
