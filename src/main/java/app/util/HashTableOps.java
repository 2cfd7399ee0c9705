package app.util;

import java.util.Arrays;

/**
 * The hash table of the compact hash sets and maps: buckets hold 1 + the index of the first entry
 * of their chain (0 = empty) in the narrowest array type that fits; each entry packs its hash's
 * high bits with the index of the next entry of its chain.
 */
public final class HashTableOps {
    public static final int UNSET = 0;
    public static final int MIN_TABLE_SIZE = 4;
    public static final int BYTE_MAX_SIZE = 1 << Byte.SIZE;
    public static final int SHORT_MAX_SIZE = 1 << Short.SIZE;

    private HashTableOps() {}

    /** A power-of-two table size for {@code expectedSize} entries, at least 4. */
    public static int tableSizeFor(int expectedSize) {
        int wanted = Math.max(expectedSize + 1, MIN_TABLE_SIZE);
        int size = Integer.highestOneBit(wanted);
        return size < wanted ? size << 1 : size;
    }

    public static Object newTable(int buckets) {
        if (buckets < 2 || buckets > (1 << 30) || Integer.highestOneBit(buckets) != buckets) {
            throw new IllegalArgumentException(String.valueOf(buckets));
        }
        if (buckets <= BYTE_MAX_SIZE) {
            return new byte[buckets];
        } else if (buckets <= SHORT_MAX_SIZE) {
            return new short[buckets];
        } else {
            return new int[buckets];
        }
    }

    public static void clearTable(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    public static int get(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        } else {
            return ((int[]) table)[index];
        }
    }

    public static void set(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /** The next table size when the table of {@code mask} is full. */
    public static int grownCapacity(int mask) {
        return (mask < 32 ? 4 : 2) * (mask + 1);
    }

    public static int hashPrefix(int value, int mask) {
        return value & ~mask;
    }

    public static int next(int entry, int mask) {
        return entry & mask;
    }

    /** The high bits of {@code prefix} with the low ({@code mask}) bits of {@code suffix}. */
    public static int combine(int prefix, int suffix, int mask) {
        return (prefix & ~mask) | (suffix & mask);
    }

    public static int smearedHash(Object o) {
        int h = o == null ? 0 : o.hashCode();
        return 0x1b873593 * Integer.rotateLeft(h * 0xcc9e2d51, 15);
    }

    /**
     * Unlinks the entry holding {@code key} (and {@code value}, when values are given) from its
     * chain and returns its index, or -1 when there is none.
     */
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries,
            Object[] keys, Object[] values) {
        int hash = smearedHash(key);
        int tableIndex = hash & mask;
        int next = get(table, tableIndex);
        if (next == UNSET) {
            return -1;
        }
        int prefix = hashPrefix(hash, mask);
        int lastEntryIndex = -1;
        do {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            if (hashPrefix(entry, mask) == prefix && java.util.Objects.equals(key, keys[entryIndex])
                    && (values == null || java.util.Objects.equals(value, values[entryIndex]))) {
                int newNext = next(entry, mask);
                if (lastEntryIndex == -1) {
                    set(table, tableIndex, newNext);
                } else {
                    entries[lastEntryIndex] = combine(entries[lastEntryIndex], newNext, mask);
                }
                return entryIndex;
            }
            lastEntryIndex = entryIndex;
            next = next(entry, mask);
        } while (next != UNSET);
        return -1;
    }

    public static int findIndexToRemove(Object key, Object value, int mask, Object table, Object[] keys,
            int[] entries, Object[] values) {
        return removeEntry(key, value, mask, table, entries, keys, values);
    }
}
