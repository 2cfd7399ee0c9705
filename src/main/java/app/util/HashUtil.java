package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Hash spreading and table sizing for the open-addressed and chained hash tables. */
public final class HashUtil {

    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;
    private static final int MAX_TABLE_SIZE = 1 << 30;

    private HashUtil() {
    }

    /** Spreads the bits of a hash code so that tables indexed by its low bits fill evenly. */
    public static int spread(int hashCode) {
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }

    public static int spread(@NullableDecl Object object) {
        return spread(object == null ? 0 : object.hashCode());
    }

    public static int spreadHash(@NullableDecl Object object) {
        return spread(object);
    }

    public static int hashOf(@NullableDecl Object object) {
        return spread(object);
    }

    public static int hash(@NullableDecl Object object) {
        return spread(object);
    }

    /** A power-of-two table size that keeps {@code expectedEntries} under the load factor. */
    public static int tableSize(int expectedEntries, double loadFactor) {
        expectedEntries = Math.max(expectedEntries, 2);
        int tableSize = Integer.highestOneBit(expectedEntries);
        if (expectedEntries > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            return (tableSize > 0) ? tableSize : MAX_TABLE_SIZE;
        }
        return tableSize;
    }

    public static boolean shouldResize(int size, int tableSize, double loadFactor) {
        return size > loadFactor * tableSize && tableSize < MAX_TABLE_SIZE;
    }
}
