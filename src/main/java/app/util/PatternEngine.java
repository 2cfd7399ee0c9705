/*
 * Wraps a compiled java.util.regex Pattern as a TextPattern. Its matcher is a MatchBounds
 * forwarding find, start and end to one Matcher, so start and end report the latest successful
 * find.
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Compiles {@link TextPattern}s with the platform's regular expressions. */
public final class PatternEngine {

  private PatternEngine() {
  }

  /**
   * A bad expression surfaces here as the PatternSyntaxException from Pattern.compile.
   */
  public static TextPattern create(String pattern) {
    return new RegexPattern(Pattern.compile(pattern));
  }

  /**
   * Always true, as this engine needs nothing beyond java.util.regex.
   */
  public static boolean isAvailable() {
    return true;
  }

  static final class RegexPattern extends TextPattern {
    final Pattern pattern;

    RegexPattern(Pattern pattern) {
      this.pattern = pattern;
    }

    @Override
    public String pattern() {
      return pattern.pattern();
    }

    @Override
    public MatchBounds matcher(CharSequence t) {
      final Matcher matcher = pattern.matcher(t);
      return new MatchBounds() {
        @Override
        public boolean find(int index) {
          return matcher.find(index);
        }

        @Override
        public int start() {
          return matcher.start();
        }

        @Override
        public int end() {
          return matcher.end();
        }
      };
    }

    @Override
    public int flags() {
      return pattern.flags();
    }

    @Override
    public String toString() {
      return pattern.toString();
    }
  }
}
