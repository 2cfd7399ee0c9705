/*
 * Cache value reference that holds its value weakly and registers it on a reference queue, where
 * the collected reference is enqueued; it also keeps the entry it belongs to. The weight defaults
 * to 1 through getHash, which subclasses override. copyFor goes through copyWith, so a subclass
 * that overrides copyWith keeps its own type when copied.
 */
package app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Cache value held weakly; its subclasses carry the entry's weight under {@link #getHash()}. */
public class WeakValueReference<K, V> extends WeakReference<V> implements ValueReference<K, V> {
  public final CacheEntry<K, V> entry;

  public WeakValueReference(ReferenceQueue<V> queue, V referent, CacheEntry<K, V> entry) {
    super(referent, queue);
    this.entry = entry;
  }

  public int getHash() {
    return 1;
  }

  @Override
  public int getWeight() {
    return getHash();
  }

  @Override
  public CacheEntry<K, V> getEntry() {
    return entry;
  }

  @Override
  public void notifyNewValue(@NullableDecl V newValue) {}

  public ValueReference<K, V> copyWith(ReferenceQueue<V> queue, V value, CacheEntry<K, V> entry) {
    return new WeakValueReference<>(queue, value, entry);
  }

  @Override
  public ValueReference<K, V> copyFor(ReferenceQueue<V> queue, @NullableDecl V value, CacheEntry<K, V> entry) {
    return copyWith(queue, value, entry);
  }

  @Override
  public boolean isLoading() {
    return false;
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public V waitForValue() {
    // Never blocks: it returns the referent right away, or null once the referent has been
    // collected.
    return get();
  }
}
