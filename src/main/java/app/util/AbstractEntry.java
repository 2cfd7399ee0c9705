package app.util;

import java.util.Map;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A map entry with the equality, hash code and text that every entry shares; {@code setValue} is
 * refused unless overridden. Built with a key and value it holds them; subclasses may compute them instead.
 */
public abstract class AbstractEntry<K, V> implements Map.Entry<K, V> {
    @NullableDecl
    private final K key;
    @NullableDecl
    private final V value;

    public AbstractEntry() {
        this(null, null);
    }

    public AbstractEntry(@NullableDecl K key, @NullableDecl V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
            return EqualityUtil.equal(getKey(), that.getKey()) && EqualityUtil.equal(getValue(), that.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        K k = getKey();
        V v = getValue();
        return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
