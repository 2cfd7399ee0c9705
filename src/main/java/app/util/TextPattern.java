package app.util;

/**
 * A compiled pattern abstraction; instances are created through {@link #compile(String)}.
 */
public abstract class TextPattern {
  /** Compiles the given pattern string. */
  public static TextPattern compile(String pattern) {
    return PatternEngine.create(pattern);
  }

  /** Returns whether the pattern engine is available. */
  public static boolean isSupported() {
    return PatternEngine.isAvailable();
  }

  /** Returns the source string of this pattern. */
  public abstract String pattern();

  /** Matches the pattern against a character sequence. */
  public abstract MatchBounds matcher(CharSequence t);

  /** Returns this pattern's flags. */
  public abstract int flags();

  @Override
  public abstract String toString();
}
