package app.util;

/**
 * Iterates over the pieces of a sequence between the separators that {@link #indexOf(int)} and
 * {@link #end(int)} find.
 */
public abstract class PatternMatcher extends AbstractIterator2<String> {

  public final CharSequence searchItemsArrayId;
  public final boolean omitEmptyStrings;
  public int offset = 0;

  public PatternMatcher(Pattern2 pattern, CharSequence input) {
    this.omitEmptyStrings = pattern.omitEmptyStrings;
    this.searchItemsArrayId = input;
  }

  /** Start of the next separator at or after the given index, or -1 if there is none. */
  public abstract int indexOf(int fromIndex);

  /** Index just past the separator that starts at the given index. */
  public abstract int end(int start);

  @Override
  public String computeNext() {
    int nextStart = offset;
    while (offset != -1) {
      int start = nextStart;
      int stop;
      int separator = indexOf(offset);
      if (separator == -1) {
        stop = searchItemsArrayId.length();
        offset = -1;
      } else {
        stop = separator;
        offset = end(separator);
      }
      if (offset == nextStart) {
        // an empty separator right here: step over one character
        offset++;
        if (offset > searchItemsArrayId.length()) {
          offset = -1;
        }
        continue;
      }
      if (omitEmptyStrings && start == stop) {
        nextStart = offset;
        continue;
      }
      return searchItemsArrayId.subSequence(start, stop).toString();
    }
    return endOfData();
  }
}
