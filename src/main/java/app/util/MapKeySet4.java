/*
 * Key-set view of a NavigableRangeMap whose removals write through to that map.
 */
package app.util;

import java.util.Collection;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MapKeySet4 extends MapKeyView {
   public final NavigableRangeMap map;

   public MapKeySet4(NavigableRangeMap map, Map checkerFrameworkTransformed) {
      super(checkerFrameworkTransformed);
      this.map = map;
   }

   @Override
   public boolean remove(@NullableDecl Object o) {
      // Returns false when the key is absent or when its removed value was null.
      return this.map.remove(o) != null;
   }

   @Override
   public boolean retainAll(Collection collection) {
      // Deletes every map entry whose key is not in the collection, by testing the negated
      // membership check against each entry's key.
      return NavigableRangeMap.removeMatching(this.map, Matchers.mapped(Matchers.negate(Matchers.collectionOf(collection)), EntryIterators.keyFunction()));
   }
}
