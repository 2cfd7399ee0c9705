/*
 * Weak-key cache entry that also carries an access timestamp and a write timestamp, plus previous
 * and next links for two separate orderings, one by access and one by write. The getters and
 * setters only read and store these fields, and callers do all the linking. Both timestamps start
 * at Long.MAX_VALUE and every link starts at the null entry from SetWrapper2, so a fresh entry
 * sits in neither ordering until a caller links it.
 */
package app.util;

import java.lang.ref.ReferenceQueue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TimedEntry<K, V> extends WeakKeyEntryBase<K, V> {
  /**
   * Volatile, like writeTime, so a timestamp stored by one thread is seen by readers on other
   * threads without locking; the link fields are not volatile.
   */
  public volatile long accessTime = Long.MAX_VALUE;

  public EntryNode<K, V> previousInAccessOrder = SetWrapper2.nullEntry();

  public EntryNode<K, V> nextInAccessOrder = SetWrapper2.nullEntry();

  public volatile long writeTime = Long.MAX_VALUE;

  public EntryNode<K, V> previousInWriteOrder = SetWrapper2.nullEntry();

  public EntryNode<K, V> nextInWriteOrder = SetWrapper2.nullEntry();

  public TimedEntry(
      ReferenceQueue<K> queue, K key, int hash, @NullableDecl EntryNode<K, V> next) {
    super(queue, key, hash, next);
  }

  @Override
  public long getAccessTime() {
    return accessTime;
  }

  @Override
  public void setAccessTime(long time) {
    this.accessTime = time;
  }

  @Override
  public EntryNode<K, V> getPreviousInAccessOrder() {
    return previousInAccessOrder;
  }

  @Override
  public void setPreviousInAccessOrder(EntryNode<K, V> previous) {
    this.previousInAccessOrder = previous;
  }

  @Override
  public EntryNode<K, V> getNextInAccessOrder() {
    return nextInAccessOrder;
  }

  @Override
  public void setNextInAccessOrder(EntryNode<K, V> next) {
    this.nextInAccessOrder = next;
  }

  @Override
  public long getWriteTime() {
    return writeTime;
  }

  @Override
  public void setWriteTime(long time) {
    this.writeTime = time;
  }

  @Override
  public EntryNode<K, V> getPreviousInWriteOrder() {
    return previousInWriteOrder;
  }

  @Override
  public void setPreviousInWriteOrder(EntryNode<K, V> previous) {
    this.previousInWriteOrder = previous;
  }

  @Override
  public EntryNode<K, V> getNextInWriteOrder() {
    return nextInWriteOrder;
  }

  @Override
  public void setNextInWriteOrder(EntryNode<K, V> next) {
    this.nextInWriteOrder = next;
  }
}
