/*
 * Map entry that carries two sets of links. next and prev place it in a circular doubly linked
 * list headed by a sentinel from the no-argument constructor, while parent, left and nextInOrder,
 * together with height, place it in a tree.
 */
package app.util;

import java.util.Map;

public final class MapEntryNode<K, V> implements Map.Entry<K, V>
{
    /**
     * New nodes start at height 1; the sentinel keeps the default of 0.
     */
    public int height;

    /** Neighbours of this node in the circular list that starts at the sentinel. */
    public MapEntryNode<K, V> next;
    public MapEntryNode<K, V> prev;

    public MapEntryNode<K, V> parent;
    public MapEntryNode<K, V> left;
    public MapEntryNode<K, V> nextInOrder;

    public final K key;
    public V value;

    /**
     * Splices the node between prev and next, so the caller must pass two adjacent non-null nodes
     * of the same list; in an empty list both are the sentinel.
     */
    public MapEntryNode(MapEntryNode<K, V> parent, K key, MapEntryNode<K, V> prev, MapEntryNode<K, V> next)
    {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.prev = prev;
        this.next = next;
        next.prev = this;
        prev.next = this;
    }

    /** Create the head sentinel node.
     */
    public MapEntryNode()
    {
        // Pointing next and prev at itself makes an empty circular list, which gives the splicing
        // constructor two real neighbours to link between.
        key = null;
        next = prev = this;
    }

    @Override
    public K getKey() { return key; }

    @Override
    public V getValue() { return value; }

    @Override
    public V setValue(V value) {
        V oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    /**
     * Follows the Map.Entry contract: two entries are equal when their keys match and their values
     * match, with null matching only null, so an entry from any Map implementation can compare
     * equal.
     */
    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof Map.Entry))
        {
            return false;
        }

        Map.Entry entr = (Map.Entry) other;
        return (key == null ? entr.getKey() == null : key.equals(entr.getKey()))
                && (value == null ? entr.getValue() == null : value.equals(entr.getValue()));
    }

    /**
     * XOR of the key and value hashes, with null counting as 0, as Map.Entry specifies, so entries
     * that are equal also hash alike.
     */
    @Override
    public int hashCode()
        { return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode()); }

    @Override
    public String toString()
    {
        // Builds a separator one code point at a time from a seed, then places it between key and
        // value.
        short seed = (short) (XorShiftState.seedValue() ^ 0xffffc9a9);
        int[] separator = new int["".length()];
        int count = 0;
        CharCursor cursor = new CharCursor("");
        while (cursor.hasNext())
        {
            int codePoint = cursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            separator[count] = cat.decodeValue(seed + seed + count + cat.encodeValue(codePoint));
            count++;
        }
        return key + new String(separator, 0, count) + value;
    }

    /** Returns the last node in this subtree. */
    public MapEntryNode<K, V> lastNode()
    {
        MapEntryNode<K, V> child = this;
        MapEntryNode<K, V> node = child;
        // Follows nextInOrder links until one is null; a node that has no such link returns
        // itself.
        while ((child = node.nextInOrder) != null) {
            node = child;
        }
        return node;
    }

    /** Returns the first node in this subtree. */
    public MapEntryNode<K, V> firstNode()
    {
        MapEntryNode<K, V> child = this;
        MapEntryNode<K, V> node = child;
        // Follows left links to the end, returning this node itself when it has no left child.
        while ((child = node.left) != null) {
            node = child;
        }
        return node;
    }
}
