package app.util;

/** The first and last node of one key's values in a {@link LinkedMapBase}, and how many there are. */
public final class KeyList<K, V> {
    public LinkedEntry2<K, V> head;
    public LinkedEntry2<K, V> tail;
    public int count;

    public KeyList(LinkedEntry2<K, V> firstNode) {
        this.head = firstNode;
        this.tail = firstNode;
        this.count = 1;
    }
}
