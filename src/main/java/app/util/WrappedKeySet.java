/*
 * A key set view over a map, where removeAll and retainAll delete the multimap entries whose key
 * is, or is not, in the given collection, through NavigableRangeMap.removeMatching. For example,
 * retainAll of {a} on keys a and b removes the entries under b.
 */
package app.util;

import java.util.Collection;
import java.util.Map;

public class WrappedKeySet extends MapValueView {
  public final NavigableRangeMap multimap;

  public WrappedKeySet(NavigableRangeMap multimap, Map map) {
    super(map);
    this.multimap = multimap;
  }

  @Override
  public boolean removeAll(Collection c) {
    return NavigableRangeMap.removeMatching(multimap, CollectionUtil.mapped(CollectionUtil.collectionOf(c), EntryIterators.keyPredicate()));
  }

  @Override
  public boolean retainAll(Collection c) {
    return NavigableRangeMap.removeMatching(multimap, CollectionUtil.mapped(CollectionUtil.negate(CollectionUtil.collectionOf(c)), EntryIterators.keyPredicate()));
  }
}
