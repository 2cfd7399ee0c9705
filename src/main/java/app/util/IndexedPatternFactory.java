/*
 * Creates a new PatternMatcherImpl for each pattern and input, passing this factory, whose flags
 * are fixed at construction.
 */
package app.util;

public class IndexedPatternFactory implements PatternFactory {

    public final int flags;

  public IndexedPatternFactory(int flags) {
        this.flags= flags;
    }

    @Override public PatternMatcher newMatcher(Pattern2 pattern, CharSequence input) {
      return new PatternMatcherImpl(this, pattern, input);
    }
}
