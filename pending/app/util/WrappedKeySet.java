package app.util;

import java.util.Collection;
import java.util.Map;

public class WrappedKeySet extends ForwardingKeySet {
  public final BackingMap multimap;

  public WrappedKeySet(BackingMap multimap, Map map) {
    super(map);
    this.multimap = multimap;
  }

  @Override
  public boolean removeAll(Collection c) {
    return BackingMap.removeMatching(multimap, CollectionUtil.mapped(CollectionUtil.collectionOf(c), EntryIterators.keyPredicate()));
  }

  @Override
  public boolean retainAll(Collection c) {
    return BackingMap.removeMatching(multimap, CollectionUtil.mapped(CollectionUtil.negate(CollectionUtil.collectionOf(c)), EntryIterators.keyPredicate()));
  }
}
