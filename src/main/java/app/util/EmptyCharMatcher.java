/*
 * A matcher that accepts every character, so each query reduces to the sequence length. Indexes
 * are the first or last position, counts equal the length, removal and trimming give an empty
 * string, and replacement fills every slot. There is one shared INSTANCE, and its negation is
 * CharMatcher.none().
 */
package app.util;

import java.util.Arrays;

public final class EmptyCharMatcher extends NamedConstant {

  public static final EmptyCharMatcher INSTANCE = new EmptyCharMatcher();

  public EmptyCharMatcher() {
    super(TextCipher.decode("", (short) (FoldKey.value() ^ 0x5cea)));
  }

  

  @Override public boolean matches(char c) {
    return true;
  }

  @Override public int indexIn(CharSequence sequence) {
    // Any non-empty sequence matches at position 0. For example, "ab" gives 0 and "" gives -1.
    return sequence.length() == 0 ? -1 : 0;
  }

  @Override public int indexIn(CharSequence sequence, int start) {
    int length = sequence.length();
    // start may equal length, which is a valid end position; then nothing is left to match and -1
    // is returned. A start past length makes the precondition throw.
    Preconditions6.checkPositionIndex(start, length);
    return (start == length) ? -1 : start;
  }

  @Override
  public int lastIndexIn(CharSequence sequence) {
    // An empty input yields -1, since its length 0 minus 1 is -1.
    return sequence.length() - 1;
  }

  @Override
  public boolean matchesAllOf(CharSequence sequence) {
    Preconditions6.checkNotNull(sequence);
    return true;
  }

  @Override public boolean matchesNoneOf(CharSequence sequence) {
    return sequence.length() == 0;
  }

  @Override
  public String removeFrom(CharSequence sequence) {
    Preconditions6.checkNotNull(sequence);
    return "";
  }

  @Override
  public String replaceFrom(CharSequence sequence, char replacement) {
    char[] array = new char[sequence.length()];
    Arrays.fill(array, replacement);
    return new String(array);
  }

  @Override
  public String replaceFrom(CharSequence sequence, CharSequence replacement) {
    // Each input character becomes one full copy of replacement, so "abc" with "xy" gives
    // "xyxyxy"; the capacity is the product of the two lengths.
    StringBuilder buf = new StringBuilder(sequence.length() * replacement.length());
    for (int i = 0; i < sequence.length(); i++) {
      buf.append(replacement);
    }
    return buf.toString();
  }

  @Override
  public String collapseFrom(CharSequence sequence, char replacement) {
    // All the characters form one run, which collapses to a single replacement.
    return (sequence.length() == 0) ? "" : String.valueOf(replacement);
  }

  @Override
  public String trimFrom(CharSequence sequence) {
    Preconditions6.checkNotNull(sequence);
    return "";
  }

  @Override
  public int countIn(CharSequence sequence) {
    return sequence.length();
  }

  @Override
  public CharMatcher and(CharMatcher other) {
    // An intersection with an all-accepting matcher changes nothing, so other itself is the
    // result.
    return Preconditions6.checkNotNull(other);
  }

  @Override
  public CharMatcher or(CharMatcher other) {
    Preconditions6.checkNotNull(other);
    // A union with an all-accepting matcher accepts everything, so this matcher is returned.
    return this;
  }

  @Override
  public CharMatcher negate() {
    return CharMatcher.none();
  }
}
