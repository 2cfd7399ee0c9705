/*
 * Stores string keys in 101 fixed buckets, choosing a bucket from the hash code with its sign bit
 * cleared, modulo 101. Keys are compared by reference after interning. put on an existing key
 * overwrites its value. get returns -1 for an absent key, so a stored -1 looks the same as a
 * missing one.
 */
package app.util;

/**
 * Maps strings to ints. Each bucket is laid out as [count, key, value, key, value, ...],
 * where the count and every value are held in one-element int arrays.
 */
public final class StringIntMap {
    public static final int BUCKET_COUNT = 101;
    public static final int EXPAND_STEP = 4;
    public Object[][] buckets = new Object[BUCKET_COUNT][];

    public void put(String key, int value) {
        String str = key;
        int i = value;
        // Masking with MAX_VALUE clears the sign bit, so a hash of -5 cannot give the invalid
        // index -5 % 101 = -5.
        int hashCode = (str.hashCode() & Integer.MAX_VALUE) % BUCKET_COUNT;
        Object[] bucket = this.buckets[hashCode];
        Object[] entries;
        boolean updated;
        if (bucket == null) {
            // A new bucket has 2*4+1 = 9 slots: the count slot plus room for four key/value pairs.
            entries = new Object[((EXPAND_STEP * 2) + 1)];
            entries[0] = new int[]{1};
            entries[1] = str;
            entries[2] = new int[]{i};
            this.buckets[hashCode] = entries;
            return;
        }
        entries = bucket;
        int n = ((int[]) entries[0])[0];
        // index is the first free slot; with n = 4 in a 9-slot bucket it equals the length 9, so
        // the bucket grows to (4+4)*2+1 = 17 slots.
        int index = (n * 2) + 1;
        if (index == entries.length) {
            Object[] more = new Object[((EXPAND_STEP + n) * 2) + 1];
            System.arraycopy(entries, 0, more, 0, index);
            this.buckets[hashCode] = more;
            entries = more;
        }
        updated = false;
        int j = 0;
        int k = 1;
        while (true) {
            if (j >= n) {
                break;
            }
            // Keys are compared with == after CryptoUtils.internString, so a match depends on that
            // call returning the same reference for equal strings.
            String existing = CryptoUtils.internString((String) entries[k]);
            str = CryptoUtils.internString(str);
            if (existing == str) {
                ((int[]) entries[k + 1])[0] = i;
                updated = true;
                break;
            }
            k += 2;
            j++;
        }
        if (!updated) {
            // A new key takes the first free pair and the count goes up by one.
            entries[index] = str;
            entries[index + 1] = new int[]{i};
            ((int[]) entries[0])[0] = n + 1;
        }
    }

    public int get(String key) {
        String str = key;
        int hashCode = (str.hashCode() & Integer.MAX_VALUE) % BUCKET_COUNT;
        Object[] entries = this.buckets[hashCode];
        if (entries == null) {
            return -1;
        }
        int n = ((int[]) entries[0])[0];
        int k = 1;
        for (int j = 0; j < n; j++) {
            String existing = CryptoUtils.internString((String) entries[k]);
            str = CryptoUtils.internString(str);
            if (existing == str) {
                return ((int[]) entries[k + 1])[0];
            }
            k += 2;
        }
        return -1;
    }
}
