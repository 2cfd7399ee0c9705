package app.util;

import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A list multimap that keeps every pair in the order it was added: the pairs are {@link LinkedEntry2}
 * nodes in one list (a node's {@code previous} is the node after it, {@code next} the one before), and
 * each key's nodes are also linked to each other ({@code nextInBucket}/{@code previousInBucket}) from its
 * {@link KeyList}. A key's live value list is a {@link KeyedValueList}; {@link #keySet} gives each key
 * once, in the order of its first pair ({@link LinkedKeyIterator}).
 */
public class LinkedMapBase<K, V> {
    @NullableDecl public LinkedEntry2<K, V> head;
    @NullableDecl public LinkedEntry2<K, V> tail;
    public final Map<K, KeyList<K, V>> keyToKeyList = new HashMap<>();
    public int modCount;

    public static LinkedEntry2 headOf(LinkedMapBase map) {
        return map.head;
    }

    public static int modCountOf(LinkedMapBase map) {
        return map.modCount;
    }

    public static Map keyLists(LinkedMapBase map) {
        return map.keyToKeyList;
    }

    public static void checkNextNode(@NullableDecl Object node) {
        if (node == null) {
            throw new NoSuchElementException();
        }
    }

    public static void removeKey(LinkedMapBase map, Object key) {
        map.removeAllNodes(key);
    }

    public Set<K> keySet() {
        return new AbstractSet<K>() {
            @Override
            public int size() {
                return keyToKeyList.size();
            }

            @Override
            public Iterator<K> iterator() {
                return new LinkedKeyIterator(LinkedMapBase.this);
            }
        };
    }

    /** Adds a node for the pair at the end, or just before {@code nextSibling}, a node of the same key. */
    public LinkedEntry2<K, V> addNode(@NullableDecl K key, @NullableDecl V value,
            @NullableDecl LinkedEntry2<K, V> nextSibling) {
        LinkedEntry2<K, V> node = new LinkedEntry2<>(key, value);
        if (head == null) {
            head = tail = node;
            keyToKeyList.put(key, new KeyList<>(node));
            modCount++;
        } else if (nextSibling == null) {
            tail.previous = node;
            node.next = tail;
            tail = node;
            KeyList<K, V> keyList = keyToKeyList.get(key);
            if (keyList == null) {
                keyToKeyList.put(key, new KeyList<>(node));
                modCount++;
            } else {
                keyList.count++;
                keyList.tail.nextInBucket = node;
                node.previousInBucket = keyList.tail;
                keyList.tail = node;
            }
        } else {
            KeyList<K, V> keyList = keyToKeyList.get(key);
            keyList.count++;
            node.next = nextSibling.next;
            node.previousInBucket = nextSibling.previousInBucket;
            node.previous = nextSibling;
            node.nextInBucket = nextSibling;
            if (nextSibling.previousInBucket == null) {
                keyList.head = node;
            } else {
                nextSibling.previousInBucket.nextInBucket = node;
            }
            if (nextSibling.next == null) {
                head = node;
            } else {
                nextSibling.next.previous = node;
            }
            nextSibling.next = node;
            nextSibling.previousInBucket = node;
        }
        return node;
    }

    public void removeNode(LinkedEntry2<K, V> node) {
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            head = node.previous;
        }
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            tail = node.next;
        }
        if (node.previousInBucket == null && node.nextInBucket == null) {
            keyToKeyList.remove(node.key).count = 0;
            modCount++;
        } else {
            KeyList<K, V> keyList = keyToKeyList.get(node.key);
            keyList.count--;
            if (node.previousInBucket == null) {
                keyList.head = node.nextInBucket;
            } else {
                node.previousInBucket.nextInBucket = node.nextInBucket;
            }
            if (node.nextInBucket == null) {
                keyList.tail = node.previousInBucket;
            } else {
                node.nextInBucket.previousInBucket = node.previousInBucket;
            }
        }
    }

    public void removeAllNodes(@NullableDecl Object key) {
        for (Iterator<V> it = new KeyValueIterator(this, key, 0); it.hasNext(); ) {
            it.next();
            it.remove();
        }
    }
}
