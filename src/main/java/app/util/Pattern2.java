package app.util;

import java.util.Iterator;

/**
 * Splits character sequences at the separators its strategy finds, optionally leaving out
 * the empty pieces.
 */
public final class Pattern2 {

  public final PatternFactory strategy;
  public final boolean omitEmptyStrings;

  public Pattern2(PatternFactory strategy, boolean omitEmptyStrings) {
    this.strategy = strategy;
    this.omitEmptyStrings = omitEmptyStrings;
  }

  /** A splitter that splits at each occurrence of the given non-empty separator. */
  public static Pattern2 on(String separator) {
    Preconditions6.checkArgument(separator.length() != 0);
    return new Pattern2(new SearchPattern(separator), false);
  }

  /** A splitter that splits at each match of the given regular expression, which must not match "". */
  public static Pattern2 onPattern(String separatorPattern) {
    TextPattern pattern = TextPattern.compile(separatorPattern);
    Preconditions6.checkArgument(!pattern.matcher("").find(0), "The pattern may not match the empty string: %s", pattern);
    return new Pattern2(new MatchContext(pattern), false);
  }

  /** The same splitter, leaving out the empty pieces. */
  public Pattern2 omitEmptyStrings() {
    return new Pattern2(strategy, true);
  }

  public Iterable<String> split(CharSequence sequence) {
    Preconditions6.checkNotNull(sequence);
    return new SplitIterable(this, sequence);
  }

  public static Iterator<String> splitIterator(Pattern2 splitter, CharSequence sequence) {
    return splittingIterator(splitter, sequence);
  }

  public static Iterator<String> splittingIterator(Pattern2 splitter, CharSequence sequence) {
    return splitter.strategy.newMatcher(splitter, sequence);
  }
}
