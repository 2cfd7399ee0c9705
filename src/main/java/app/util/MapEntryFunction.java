/*
 * Adapts a binary mapper into a single-argument function over map entries, handing each entry and
 * the mapper to EntryIterators.applyToEntry.
 */
package app.util;

import java.util.Map;

/**
 * Transforms map entries using the given mapper.
 */
public class MapEntryFunction implements Function5 {
  public final BinaryMapper delegate;

  public MapEntryFunction(BinaryMapper delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object apply(Object element) {
    // The cast throws ClassCastException for any element that is not a Map.Entry.
    return apply((Map.Entry) element);
  }

  public Map.Entry apply(Map.Entry entry) {
    return EntryIterators.applyToEntry(delegate, entry);
  }
}
