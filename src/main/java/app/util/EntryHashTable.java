/*
 * Chained hash table from keys to values whose bucket count is fixed at construction, 101 by
 * default, and never changes. New nodes go to the front of their bucket's list; put on an existing
 * key replaces its value without changing size. Keys must be non-null, since put and get call
 * key.hashCode() and findEntry calls key.equals.
 */
package app.util;

public class EntryHashTable implements TypeTable {
    public LinkedNode4[] buckets;
    public int size = 0;
    public int bucketCount = 101;

    public EntryHashTable() {
        buckets = new LinkedNode4[bucketCount];
    }

    /**
     * A bucket count of zero makes put and get fail with ArithmeticException from the modulo.
     */
    public EntryHashTable(int size) {
        bucketCount = size;
        buckets = new LinkedNode4[bucketCount];
    }

    public void clear() {
        for (int i = 0; i < bucketCount; i++) {
            buckets[i] = null;
        }
        size = 0;
    }

    public int size() {
        return size;
    }

    /**
     * Writes each node's value field, not its key, into buffer from offset on and returns size, so
     * buffer needs room for offset plus size elements.
     */
    public int copyKeys(Object[] buffer, int offset) {
        int index = 0;
        for (int i = 0; i < bucketCount && index < size; i++) {
            LinkedNode4 bucket = buckets[i];
            while (bucket != null) {
                buffer[offset + index] = bucket.value;
                index++;
                bucket = bucket.next;
            }
        }
        return size;
    }

    public LinkedNode4 findEntry(Object key, int index) {
        LinkedNode4 result = null;
        LinkedNode4 bucket = buckets[index];
        while (bucket != null) {
            if (key.equals(bucket.key)) {
                result = bucket;
                break;
            }
            bucket = bucket.next;
        }
        return result;
    }

    public void put(Object key, Object value) {
        int hash = key.hashCode();
        // Clearing the sign bit keeps the index non-negative: hash -5 becomes 2147483643, and
        // 2147483643 % 101 is 29.
        int index = (hash & 0x7fffffff) % bucketCount;
        LinkedNode4 entry = findEntry(key, index);
        if (entry != null) {
            entry.value = value;
        } else {
            entry = new LinkedNode4(key, value, buckets[index]);
            buckets[index] = entry;
            size++;
        }
    }

    public Object get(Object key) {
        int hash = key.hashCode();
        int index = (hash & 0x7fffffff) % bucketCount;
        Object result = null;
        LinkedNode4 entry = findEntry(key, index);
        if (entry != null) {
            result = entry.value;
        }
        return result;
    }

    /**
     * The copy gets the same bucket count and size; each non-empty chain is copied through
     * LinkedNode4.deepCopy.
     */
    public EntryHashTable copy() {
        EntryHashTable newTable = new EntryHashTable(bucketCount);
        newTable.size = size;
        for (int i = 0; i < bucketCount; i++) {
            LinkedNode4 node = buckets[i];
            if (node != null) {
                newTable.buckets[i] = node.deepCopy();
            }
        }
        return newTable;
    }
}
