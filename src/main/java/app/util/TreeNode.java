/*
 * A map entry node that sits both in a binary tree, through parent, left, right and height, and in
 * a circular doubly linked list, through next and prev, anchored by a self-linked header node.
 * Equality and hashing follow the Map.Entry rules on key and value.
 */
package app.util;

import java.util.Map;

public final class TreeNode<K, V> implements Map.Entry<K, V> {

    public int height;

	public final int hash;

	public final K key;

	public V value;

    public TreeNode<K, V> parent;
    public TreeNode<K, V> left;
    public TreeNode<K, V> right;

    public TreeNode<K, V> prev;

    public TreeNode<K, V> next;

    /**
     * Splices the new node between prev and next, so both must be non-null nodes of the same list;
     * a new node starts as a leaf with height 1.
     */
    public TreeNode(TreeNode<K, V> parent, K key, int hash, TreeNode<K, V> next, TreeNode<K, V> prev) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        this.height = 1;

        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    // create header
    public TreeNode() {
        // The header's list links point to itself, so an empty list is just the header.
        hash = -1;
        key = null;
        next = prev = this;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        V r = this.value;
        this.value = value;
        return r;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            @SuppressWarnings("rawtypes") Map.Entry e = (Map.Entry) o;
            return (key == null ? e.getKey() == null : key.equals(e.getKey()))
                    && (value == null ? e.getValue() == null : value.equals(e.getValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + AppUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffffe011)) + value;
    }

	/**
	 * Follows right children to the rightmost node of this subtree; getFirst follows left children
	 * to the leftmost.
	 */
	public TreeNode<K, V> getLast() {
	    TreeNode<K, V> r = this, last;
	    while ((last = r.right) != null) {
	        r = last;
        }
        return r;
	}

	public TreeNode<K, V> getFirst() {
		TreeNode<K, V> r = this, first;
		while ((first = r.left) != null) {
			r = first;
		}
		return r;
	}
}
