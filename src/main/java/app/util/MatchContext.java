package app.util;

/** Splitting strategy that separates at each match of a {@link TextPattern}. */
public final class MatchContext implements PatternFactory {

  public final TextPattern separator;

  public MatchContext(TextPattern separator) {
    this.separator = separator;
  }

  @Override
  public PatternMatcher newMatcher(Pattern2 pattern, CharSequence input) {
    return new RangeMatcher(this, pattern, input, separator.matcher(input));
  }
}
