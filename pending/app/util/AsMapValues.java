/*
 * Values view of a multimap-backed map whose value collections are filtered views. Bulk removal
 * hands the multimap's removeIfMatching an entry predicate built from the argument collection.
 * remove(Object) scans the unfiltered map for the first key whose filtered values equal the
 * argument, and returns false for any argument that is not a Collection.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class AsMapValues extends eKr {
    public final AsMap owner;

    public AsMapValues(AsMap owner) {
      super(owner);
      this.owner = owner;
    }

    @Override public boolean removeAll(Collection c) {
      return owner.multimap.removeIfMatching(EntryIterators.entriesMatching(Matchers.collectionOf(c)));
    }

    /**
     * Uses the negation of the removeAll predicate, so entries matching c are the ones kept.
     */
    @Override public boolean retainAll(Collection c) {
      return owner.multimap.removeIfMatching(
          EntryIterators.entriesMatching(Matchers.negate(Matchers.collectionOf(c))));
    }

    @Override public boolean remove(@NullableDecl Object o) {
      if (o instanceof Collection) {
        Collection c = (Collection) o;
        Iterator iterator =
            owner.multimap.unfiltered.asMap().entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry entry = (Map.Entry) iterator.next();
          Object key = entry.getKey();
          Collection collection =
              CollectionFilters.filter((Collection) entry.getValue(), new EquivalencePredicate(owner.multimap, key));
          if (!collection.isEmpty() && c.equals(collection)) {
            // If the filter kept every value of the key, the whole key is dropped from the backing
            // map; otherwise only the filtered values are cleared and the rest stay.
            if (collection.size() == ((Collection) entry.getValue()).size()) {
              iterator.remove();
            } else {
              collection.clear();
            }
            return true;
          }
        }
      }
      return false;
    }
  }
