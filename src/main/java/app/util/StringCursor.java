/*
 * Forward-only cursor over a string for hand-written parsing. Every read first checks its
 * precondition with Preconditions6.checkState, then consumes characters by moving position
 * forward.
 */
package app.util;

public final class StringCursor {
  public final String input;
  public int position = 0;

  public StringCursor(String input) {
    this.input = input;
  }

  /**
   * Reads from the current position up to the end found by the matcher's strategy,
   * or to the end of the input.
   */
  public String readWhile(CharMatcher charMatcher) {
    Preconditions6.checkState(hasMore());
    int from = position;
    // When the negated matcher finds no stopping point inside the input, hasMore becomes false and
    // the whole remainder from the start point is returned.
    position = charMatcher.negate().indexIn(input, position);
    return hasMore() ? input.substring(from, position) : input.substring(from);
  }

  public String readRequired(CharMatcher charMatcher) {
    int from = position;
    String result = readWhile(charMatcher);
    // Requiring the position to have moved makes an empty match fail the state check instead of
    // returning an empty string.
    Preconditions6.checkState(position != from);
    return result;
  }

  public char consume(CharMatcher charMatcher) {
    Preconditions6.checkState(hasMore());
    char matched = peekChar();
    Preconditions6.checkState(charMatcher.matches(matched));
    position++;
    return matched;
  }

  public char expect(char c) {
    Preconditions6.checkState(hasMore());
    Preconditions6.checkState(peekChar() == c);
    position++;
    return c;
  }

  public char peekChar() {
    Preconditions6.checkState(hasMore());
    return input.charAt(position);
  }

  public boolean hasMore() {
    // The lower bound also treats a negative position, as left by readWhile, as the end of the
    // input.
    return (position >= 0) && (position < input.length());
  }
}
