package app.util;

/** How a {@link Pattern2} finds its separators: it gives the iterator over the pieces of a sequence. */
public interface PatternFactory {

  PatternMatcher newMatcher(Pattern2 pattern, CharSequence input);
}
