/*
 * Backs a multimap's per-key value set and keeps the owner's total count in step when elements are
 * bulk-removed.
 */
package app.util;

import java.util.Collection;
import java.util.Set;

/** Allows updateing the number of key's in the backing multimap. */
public class CountingKeySet extends WrappedCollection implements Set {
  public final MultiMapOwner owner2;

  public CountingKeySet(
      MultiMapOwner owner, Object key, Set delegate) {
    super(owner, key, delegate, null);
    this.owner2 = owner;
  }

  @Override
  public boolean removeAll(Collection c) {
    // An empty argument can remove nothing, so it returns early without touching the owner's
    // count.
    if (c.isEmpty()) {
      return false;
    }

    int oldSize = size();
    boolean changed = Sets.removeAll((Set<?>) delegate, c);
    if (changed) {
      int newSize = delegate.size();
      // The change in size is passed as a signed delta: 5 elements reduced to 3 sends -2. The key
      // is then dropped if its set is now empty.
      MultiMapOwner.adjustSize(owner2, newSize - oldSize);
      removeIfEmpty();
    }
    return changed;
  }
}
