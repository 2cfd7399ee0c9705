/*
 * Node of a circular doubly linked list keyed by K; a new node links to itself, and each node
 * keeps a lazily created list of values used as a stack.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class ListNode<K, V> {
    public List<V> values;
    public final K key;
    public ListNode<K, V> next = this;
    public ListNode<K, V> prev = this;

    public ListNode() {
        this(null);
    }

    public ListNode(K key) {
        this.key = key;
    }

    /**
     * Removes from the end of the list, so values come out last in, first out; returns null when
     * nothing is held.
     */
    public V pop() {
        int keyCacheCandidateCount = this.size();
        return keyCacheCandidateCount > 0 ? this.values.remove(keyCacheCandidateCount - 1) : null;
    }

    public int size() {
        return this.values != null ? this.values.size() : 0;
    }

    public void push(V value) {
        if (this.values == null) {
            this.values = new ArrayList<>();
        }

        this.values.add(value);
    }
}
