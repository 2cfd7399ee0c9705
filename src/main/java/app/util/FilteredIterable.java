/*
 * On each iterator() call, starts a new traversal from source and filters it with a new iterator
 * over items, so the Iterable can be iterated repeatedly.
 */
package app.util;

import java.util.Iterator;

public class FilteredIterable implements Iterable {
   public final Traverser source;
   public final ElementFilter items;

   public FilteredIterable(Traverser source, ElementFilter items) {
      this.source = source;
      this.items = items;
   }

   @Override
   public Iterator iterator() {
      return this.source.createTraversal().filterWith(this.items.iterator());
   }
}
