package app.util;

import java.lang.ref.ReferenceQueue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A {@link EntryOps} implementation specialized for weak keys whose value is always
 * {@link Marker#INSTANCE}.
 */
public final class WeakKeyEntry<K>
        extends WeakKeyBase<K, Marker, WeakKeyEntry<K>>
        implements EntryOps<K, Marker, WeakKeyEntry<K>> {
  /**
   * Creates a new weak-keyed value entry.
   *
   * @param queueForKeys the queue to which the key reference is added upon garbage
   *     collection
   * @param key the key reference
   * @param hash the hash stored with the entry
   * @param next the next entry
   */
  public WeakKeyEntry(
      ReferenceQueue<K> queueForKeys,
      K key,
      int hash,
      @NullableDecl WeakKeyEntry<K> next) {
    super(queueForKeys, key, hash, next);
  }

  @Override
  public Marker getValue() {
    return Marker.INSTANCE;
  }

  public void setValue(Marker value) {
    // The value is fixed, so there is nothing to store.
  }

  public WeakKeyEntry<K> copyWithQueue(
      ReferenceQueue<K> queueForKeys, WeakKeyEntry<K> newNext) {
    return new WeakKeyEntry<K>(queueForKeys, getKey(), hash, newNext);
  }
}
