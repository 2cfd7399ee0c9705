/*
 * Set view that wraps a given Set as its delegate. The inherited iterator is passed through
 * ReadOnlyIterators.readOnly, and both toArray forms use the standard implementations.
 */
package app.util;

import java.util.Iterator;
import java.util.Set;

public class WrappedSet extends AbstractCollectionView {

  public final Set set;

  public WrappedSet(Set set) {
    super();
    this.set = set;
  }

  @Override
  public Set delegate() {
    return set;
  }

  @Override
  public Iterator iterator() {
    return ReadOnlyIterators.readOnly(super.iterator());
  }
  @Override
  public Object[] toArray() {
    return standardToArray();
  }

  @Override
  public Object[] toArray(Object[] dest) {
    return standardToArrayTyped(dest);
  }
}
