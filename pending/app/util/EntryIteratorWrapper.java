package app.util;

import java.util.Iterator;
import java.util.Map;

/** Wraps every entry of the given iterator in a {@link WrappedEntry}. */
public class EntryIteratorWrapper extends EntryIteratorBase {
  public final Iterator iterator;

  public EntryIteratorWrapper(EntryTable table, Iterator iterator) {
    this.iterator = iterator;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public Map.Entry next() {
    Map.Entry entry = (Map.Entry) iterator.next();
    return new WrappedEntry(this, entry);
  }
}
