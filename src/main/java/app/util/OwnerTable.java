/*
 * Holds a bundle, one metadata key and a start index for that key's values. iterator() hands this
 * whole table to a new OwnerIterator, and the two static accessors expose the start index and the
 * key.
 */
package app.util;

import java.util.Iterator;

/** The values of one key in a {@link TypedBundle}, parsed as they are iterated. */
public class OwnerTable<T> implements Iterable<T> {
    public final TypedBundle bundle;
    public final MetadataKey<T> key;
    /**
     * Position in the bundle where iteration begins; it is set once in the constructor and never
     * changes.
     */
    public final int startIdx;

    public OwnerTable(TypedBundle bundle, MetadataKey<T> key, int startIdx) {
        this.bundle = bundle;
        this.key = key;
        this.startIdx = startIdx;
    }

    public static int firstIndex(OwnerTable<?> table) {
        return table.startIdx;
    }

    public static <T> MetadataKey<T> entryFor(OwnerTable<T> table) {
        return table.key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<T> iterator() {
        // Each call creates a separate iterator over this table.
        return new OwnerIterator(this);
    }
}
