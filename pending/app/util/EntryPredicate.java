/*
 * Adapts a matcher over counted items to map entries whose values are collections: each entry
 * becomes its key paired with its collection's size, and that pair goes to the delegate.
 */
package app.util;

import java.util.Collection;
import java.util.Map;

public class EntryPredicate implements Matcher3 {
  public final Matcher3 delegate;

  public EntryPredicate(MapKeySetView3 map,
                 Matcher3 delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean test(Object entry) {
    // The cast is unchecked, so an argument that is not a Map.Entry throws ClassCastException
    // here.
    return testEntry((Map.Entry<?, Collection<?>>) entry);
  }

  public boolean testEntry(Map.Entry<?, Collection<?>> entry) {
    return delegate.test(CountedItems.of(entry.getKey(), entry.getValue().size()));
  }
}
