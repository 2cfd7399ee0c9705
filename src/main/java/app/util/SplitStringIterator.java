package app.util;

import java.util.Iterator;

/**
 * An iterator over the pieces that the splitter yields for a source's content. A trailing empty piece is not
 * returned.
 */
public class SplitStringIterator extends AbstractIterator2<String> {
  public Iterator<String> iterator;
  public final CharSequenceSource source;

  public SplitStringIterator(CharSequenceSource source) {
    this.source = source;
    iterator = CharSequenceSource.getSplitter().split(source.content).iterator();
  }

  @Override
  public String computeNext() {
    // An empty last piece ends the iteration instead of being returned.
    if (iterator.hasNext()) {
      String next = iterator.next();
      if (iterator.hasNext() || !next.isEmpty()) {
        return next;
      }
    }
    return endOfData();
  }
}
