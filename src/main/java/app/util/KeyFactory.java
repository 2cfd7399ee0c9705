/*
 * Hands out reusable ClassKey objects from the inherited pool. Each one is filled with a size and
 * an array class before it is returned.
 */
package app.util;

/** Pools the size-and-class keys of {@link LruObjectPool}. */
public final class KeyFactory extends KeyPool<ClassKey> {
    /**
     * A pooled key may still hold an earlier size and class, so it is always overwritten through
     * setKeyAndType before it is handed out.
     */
    public ClassKey getKey(int size, Class<?> arrayClass) {
        ClassKey result = obtain();
        result.setKeyAndType(size, arrayClass);
        return result;
    }

    @Override
    public ClassKey create() {
        return new ClassKey(this);
    }
}
