/*
 * Interns values in a Graph map whose keys are compared by identity. intern returns the key
 * already stored for e, or stores e with a marker and returns it.
 */
package app.util;

public final class WeakInterner<E> implements Interner2<E> {
   public final Graph<E, RemovalCause, ?, ?> map;

   public WeakInterner(ConfigBuilder config) {
      this.map = Graph.create(config.keyEquivalence(Equivalence.identity()));
   }

   public WeakInterner(ConfigBuilder config, Marker marker) {
      this(config);
   }

   @Override
   public E intern(E e) {
      // Retries while the entry found has a null key and putIfAbsent reports an existing mapping.
      do {
         EntryNode entry = this.map.getEntry(e);
         if(entry != null) {
            Object key = entry.getKey();
            if(key != null) {
               return (E)key;
            }
         }
      } while((RemovalCause)this.map.putIfAbsent(e, RemovalCause.MARKER) != null);

      return e;
   }
}
