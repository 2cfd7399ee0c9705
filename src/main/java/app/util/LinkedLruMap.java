/*
 * Stores values per key in ListNode entries. The entries form a circular doubly linked list around
 * a sentinel head, and a HashMap maps each key to its entry. put pushes a value onto a key's
 * entry, get pops one and moves the entry next to head.prev, and takeOldest scans forward from
 * head.next. takeOldest returns the first value it can pop and removes each empty entry it passes.
 * The key's onComplete is called when an existing entry is reused and when an empty entry is
 * removed.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class LinkedLruMap<K extends CompletionListener3, V> {

  public final ListNode<K, V> head = new ListNode<>();

  public final Map<K, ListNode<K, V>> index = new HashMap<>();

  public void put(K key, V value) {
    ListNode<K, V> entry = index.get(key);
    if (entry == null) {
      entry = new ListNode<>(key);
      addLast(entry);
      index.put(key, entry);
    } else {
      // The key argument passed in receives onComplete, not the key instance stored in the entry.
      key.onComplete();
    }

    entry.push(value);
  }

  public V get(K key) {
    ListNode<K, V> entry = index.get(key);
    if (entry == null) {
      // An unknown key gets an indexed entry even on a read, so a later put for that key reuses
      // the same entry.
      entry = new ListNode<>(key);
      index.put(key, entry);
    } else {
      key.onComplete();
    }

    // Places the entry just before head, at the opposite end from where takeOldest starts.
    // Recently read keys are therefore reached last, while keys newly added by put sit right after
    // head and are reached first.
    moveToFront(entry);

    return entry.pop();
  }


  public V takeOldest() {
    ListNode<K, V> entry = head.next;

    // The list is circular, so the scan stops when it comes back around to the sentinel.
    while (!entry.equals(head)) {
      V value = entry.pop();
      if (value != null) {
        return value;
      }

      // unlink only rewrites the neighbours' pointers and leaves entry.next as it was, so the loop
      // can still step forward after removing the entry.
      unlink(entry);
      index.remove(entry.key);
      entry.key.onComplete();

      entry = entry.next;
    }

    return null;
  }


  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(TextDecoder.decodePair("",
        (short) (XorShiftState.seedValue() ^ 0xffff952f), (short) (XorShiftState.seedValue() ^ 0xfffff57f)));


    boolean hasEntry = false;
    // Walks backward from head.prev, so recently read keys come first, and prints each key with
    // its entry's size.
    ListNode<K, V> entry = head.prev;
    while (!entry.equals(head)) {
      hasEntry = true;
      result.append('{').append(entry.key)
          .append(':').append(entry.size())
          .append(StringMask.decode("", (short) (RandomBits.getSeed() ^ 0x69b8)));

      entry = entry.prev;
    }

    // Trim off the last delimiter
    if (hasEntry) {
      result.delete(result.length() - 2, result.length());
    }

    short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffb06c);
    short step = (short) (MersenneTwister.getSeedInt() ^ 0xffffd3f7);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharMapping mapping = CharMapping.of(codePoint);
      int code = mapping.toCode(codePoint);
      short[] keys = KeyTable.keys;
      codes[i] = mapping.fromCode((keys[i % keys.length] ^ key + key + i * step) + code);
      i++;
    }

    return result.append(new String(codes, 0, i)).toString();
  }

  // Add entry at the head of the list
  private void moveToFront(ListNode<K, V> entry) {
    // The entry is unlinked before it is relinked, so it never appears in the chain twice.
    unlink(entry);
    entry.next = head;
    entry.prev = head.prev;
    link(entry);
  }

  // Add entry at the tail of the list
  private void addLast(ListNode<K, V> entry) {
    unlink(entry);
    entry.next = head.next;
    entry.prev = head;
    link(entry);
  }

  /**
   * Expects entry.prev and entry.next to be set already. It then points both neighbours at the
   * entry, splicing it in between them.
   */
  public static <K, V> void link(ListNode<K, V> entry) {
    entry.prev.next = entry;
    entry.next.prev = entry;
  }

  public static <K, V> void unlink(ListNode<K, V> entry) {
    entry.next.prev = entry.prev;
    entry.prev.next = entry.next;
  }
}
