/*
 * A read-through map whose keys are a given set and whose values come from applying valueFunction
 * to each key on every lookup, with nothing cached. Size, containment, removal and clearing act on
 * the key set itself, so they change that set. The entry, key and value views are built from the
 * same set and function.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class KeyFunctionMap<K, V> extends ViewCachingMap<K, V> {
   public final Set<K> keys;
   public final Function5<? super K, V> valueFunction;

   public KeyFunctionMap(Set<K> keys, Function5<? super K, V> valueFunction) {
      this.keys = Preconditions6.checkNotNull(keys);
      this.valueFunction = Preconditions6.checkNotNull(valueFunction);
   }

   @Override
   public Set<K> createKeySet() {
      return EntryIterators.keySetView(this.getKeys());
   }

   @Override
   public Collection<V> createValues() {
      return CollectionChecks.transform(this.keys, this.valueFunction);
   }

   public Set<K> getKeys() {
      return this.keys;
   }

   @Override
   public int size() {
      return this.getKeys().size();
   }

   @Override
   public boolean containsKey(@NullableDecl Object key) {
      return this.getKeys().contains(key);
   }

   @Override
   public V get(@NullableDecl Object key) {
      V value;
      if (CollectionChecks.safeContains(this.getKeys(), key)) {
         value = this.valueFunction.apply((K) key);
      } else {
         value = null;
      }

      return value;
   }

   /**
    * Removes the key from the set first and then computes its value; it returns null when the key
    * was absent.
    */
   @Override
   public V remove(@NullableDecl Object key) {
      V value;
      if (this.getKeys().remove(key)) {
         value = this.valueFunction.apply((K) key);
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public void clear() {
      this.getKeys().clear();
   }

   @Override
   public Set<Map.Entry<K, V>> createEntrySet() {
      return new EntryMapView2(this);
   }
}
