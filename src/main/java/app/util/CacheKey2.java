package app.util;

/** Describes a cached grammar: the type of grammar it is. */
public interface CacheKey2 {
    String getTypeName();

    default String getStringId() {
        return getTypeName();
    }
}
