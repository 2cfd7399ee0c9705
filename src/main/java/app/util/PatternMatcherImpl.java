package app.util;

/** Splits a sequence into pieces of the fixed length its factory holds (the last may be shorter). */
public final class PatternMatcherImpl extends PatternMatcher {

  public final IndexedPatternFactory factory;

  public PatternMatcherImpl(IndexedPatternFactory factory, Pattern2 pattern, CharSequence input) {
    super(pattern, input);
    this.factory = factory;
  }

  @Override
  public int indexOf(int fromIndex) {
    int next = fromIndex + factory.flags;
    return next < searchItemsArrayId.length() ? next : -1;
  }

  @Override
  public int end(int start) {
    return start;
  }
}
