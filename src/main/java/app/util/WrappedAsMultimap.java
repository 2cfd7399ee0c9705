/*
 * Presents a multimap's key-to-collection map as a Map whose values are wrapped collections.
 * Lookups and entries wrap the stored collection through multimap.createCollection, while size,
 * equality, hashing and toString use backingMap. remove detaches the stored collection, copies it
 * into a new values collection, lowers the multimap's totalSize by its size and then empties it.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class WrappedAsMultimap extends ViewCachingMap {
  public final MapBackedMultimap multimap;
  public final transient Map backingMap;

  public WrappedAsMultimap(MapBackedMultimap multimap, Map backingMap) {
    this.multimap = multimap;
    this.backingMap = backingMap;
  }

  @Override
  public Set createEntrySet() {
    return new MapEntrySetView2(this);
  }

  @Override
  public boolean containsKey(Object key) {
    return EntryIterators.containsKeyOf(backingMap, key);
  }

  @Override
  public Collection get(Object key) {
    // A missing key gives null rather than an empty wrapped collection.
    Collection collection = (Collection) EntryIterators.getValueOf(backingMap, key);
    if (collection == null) {
      return null;
    }
    return multimap.createCollection(key, collection);
  }

  @Override
  public Set keySet() {
    return multimap.keySet();
  }

  @Override
  public int size() {
    return backingMap.size();
  }

  @Override
  public Collection remove(Object key) {
    Collection collection = (Collection) backingMap.remove(key);
    if (collection == null) {
      return null;
    }

    // For example, a key with 3 values gives an output holding those 3 values, lowers totalSize by
    // 3 and leaves the stored collection empty.
    Collection output = multimap.createValues();
    output.addAll(collection);
    multimap.totalSize -= collection.size();
    collection.clear();
    return output;
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    // Equality is checked against the backing map, so this view compares equal to a map of the raw
    // collections.
    return this == object || backingMap.equals(object);
  }

  @Override
  public int hashCode() {
    return backingMap.hashCode();
  }

  @Override
  public String toString() {
    return backingMap.toString();
  }

  @Override
  public void clear() {
    // When this view covers the multimap's whole map, multimap.clear resets it; otherwise clearing
    // goes through IteratorSupport with a WrappedClearTask over this view.
    if (backingMap == multimap.map) {
      multimap.clear();
    } else {
      IteratorSupport.clear(new WrappedClearTask(this));
    }
  }

  /**
   * Pairs the key with a wrapped collection, in the same way get does.
   */
  public Map.Entry wrapEntry(Map.Entry entry) {
    Object key = entry.getKey();
    return EntryIterators.immutableEntry(key, multimap.createCollection(key, (Collection) entry.getValue()));
  }
}
