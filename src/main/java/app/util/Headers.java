package app.util;

/**
 * The header fields of the older client generation's requests and responses: {@link Metadata3} with the
 * reads that generation calls by other names. A {@link HeaderTarget} builds them.
 */
public final class Headers extends Metadata3 {

    public Headers(String[] namesAndValues) {
        super(namesAndValues);
    }

    /** Headers from alternating names and values, checked as {@link Metadata3#of} checks them. */
    public static Headers of(String... namesAndValues) {
        return new Headers(Metadata3.of(namesAndValues).namesAndValues);
    }

    public int size2() {
        return size();
    }

    public String getValueAt(int index) {
        return value(index);
    }

    /** The last value of {@code name}, or null. */
    public String getValue(String name) {
        return get(name);
    }
}
