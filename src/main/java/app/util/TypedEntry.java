/*
 * Implements an immutable key/value entry that also carries a RemovalCause; key and value may be
 * null, and isPresent reports whether that cause is active.
 */
package app.util;

import java.util.AbstractMap;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TypedEntry<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
    public static final long SERIAL_VERSION = 0L;
    public final RemovalCause reference;

    public static <K, V> TypedEntry<K, V> of(@NullableDecl K key, @NullableDecl V value, RemovalCause reference) {
        return new TypedEntry<>(key, value, reference);
    }

    public TypedEntry(@NullableDecl K key, @NullableDecl V value, RemovalCause reference) {
        super(key, value);
        // The cause passes through checkNotNull before it is stored, unlike the key and value.
        this.reference = Preconditions6.checkNotNull(reference);
    }

    public RemovalCause getReference() {
        return this.reference;
    }

    public boolean isPresent() {
        return this.reference.isActive();
    }
}
