/*
 * Supplies the segments and entries for a hash map whose keys are held weakly and values strongly.
 * The graph asks it for one WeakKeySegment per segment, then for new and copied CacheEntry objects
 * within that segment, and every entry it builds or copies gets that segment's reference queue. It
 * holds no state, so one shared instance serves all key and value types.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CacheEntryFactory<K, V> implements GraphFactory<K, V, CacheEntry<K, V>, WeakKeySegment<K, V>> {
   public static final CacheEntryFactory<?, ?> INSTANCE = new CacheEntryFactory<Object, Object>();

   public static <K, V> CacheEntryFactory<K, V> getInstance() {
      // The unchecked cast is harmless because the instance keeps no per-type data.
      return (CacheEntryFactory<K, V>)INSTANCE;
   }

   public ElementOrder keyOrder() {
      return ElementOrder.WEAK;
   }

   public ElementOrder valueOrder() {
      return ElementOrder.STRONG;
   }

   public WeakKeySegment<K, V> newSegment(Graph<K, V, CacheEntry<K, V>, WeakKeySegment<K, V>> map, int initialCapacity, int segmentMaxSize) {
      return new WeakKeySegment<K, V>(map, initialCapacity, segmentMaxSize);
   }

   // An entry whose key has been collected is not copied.
   public CacheEntry<K, V> copyEntry(WeakKeySegment<K, V> segment, CacheEntry<K, V> original, @NullableDecl CacheEntry<K, V> newNext) {
      return (CacheEntry<K, V>)(original.getKey() == null ? null : original.copy(WeakKeySegment.getReferenceQueue(segment), newNext));
   }

   public void setValue(WeakKeySegment<K, V> segment, CacheEntry<K, V> entry, V newValue) {
      entry.storeValue(newValue);
   }

   public CacheEntry<K, V> newEntry(WeakKeySegment<K, V> segment, K key, int hash, @NullableDecl CacheEntry<K, V> next) {
      return new CacheEntry(WeakKeySegment.getReferenceQueue(segment), key, hash, next);
   }
}
