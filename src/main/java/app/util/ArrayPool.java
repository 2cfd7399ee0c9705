package app.util;

/** Keeps arrays for reuse, bounded by their total size in bytes. */
public interface ArrayPool {
    @Deprecated
    <T> void putWithType(T array, Class<T> arrayClass);

    <T> void put(T array);

    /** An array of at least the given size, unused bytes not cleared. */
    <T> T getDirty(int size, Class<T> arrayClass);

    /** An array of the given size or somewhat larger. */
    <T> T getRounded(int size, Class<T> arrayClass);

    default <T> T get(int size, Class<T> arrayClass) {
        return getRounded(size, arrayClass);
    }

    void clearMemory();

    void trimMemory(int level);
}
