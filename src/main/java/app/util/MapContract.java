package app.util;

import java.util.Map;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A map whose values are unique too, so that it has an inverse view from values to keys. */
public interface MapContract<K, V> extends Map<K, V> {

    /** Puts the pair, first removing any other entry that holds the same value. */
    @NullableDecl
    default V forcePut(@NullableDecl K key, @NullableDecl V value) {
        return putValue(key, value);
    }

    @NullableDecl
    default V putValue(@NullableDecl K key, @NullableDecl V value) {
        return forcePut(key, value);
    }

    @Override
    Set<V> values();

    /** The live view of this map from values to keys. */
    MapContract<V, K> inverse();
}
