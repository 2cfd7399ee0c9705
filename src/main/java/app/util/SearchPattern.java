package app.util;

/** Splitting strategy that separates at each occurrence of a fixed string. */
public final class SearchPattern implements PatternFactory {

  public final String headerLayout;

  public SearchPattern(String separator) {
    this.headerLayout = separator;
  }

  @Override
  public PatternMatcher newMatcher(Pattern2 pattern, CharSequence input) {
    return new SubstringSearch(this, pattern, input);
  }
}
