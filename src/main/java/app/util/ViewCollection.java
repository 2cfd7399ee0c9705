/*
 * Collection view of one key in a multimap held by PerKeyMapView. contains and remove call the
 * multimap with the element first and the view's key second; remove reports true when a non-null
 * result comes back.
 */
package app.util;

import java.util.Collection;

public class ViewCollection extends MapKeyView<Object, Object> {
  public final PerKeyMapView collectionView;

  public ViewCollection(PerKeyMapView collectionView) {
    super(collectionView);
    this.collectionView = collectionView;
  }

  @Override
  public boolean contains(Object o) {
    return collectionView.multimap.contains(o, collectionView.key);
  }

  @Override
  public boolean remove(Object o) {
    return collectionView.multimap.remove(o, collectionView.key) != null;
  }

  @Override
  public boolean retainAll(Collection< ?> c) {
    // Removes each element for which the negated containedIn(c) predicate holds, that is, each
    // element not in c.
    return collectionView.removeIfMatch(EntryIterators.unwrap(
        CollectionUtil.negate(CollectionUtil.containedIn(c))));
  }
}
