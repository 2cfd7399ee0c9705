/*
 * Maps type keys to instances, so lookups and stores are typed by the key's type parameter.
 * ForwardingMap passes calls to a hash map. put and putAll always throw, so entries enter only
 * through putInstance and putTypedInstance, which pair a key for T with a value of T. entrySet is
 * read-only, so entries cannot be changed there to hold a value of the wrong type.
 */
package app.util;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TypedInstanceMap2<B> extends ForwardingMap<TypeKey<? extends B>, B> implements TypeInstanceMap<B> {
    public final Map<TypeKey<? extends B>, B> backingMap = EntryIterators.newHashMap();

    @Override
    @NullableDecl
    public <T extends B> T getInstance(Class<T> type) {
        return fetchInstance(TypeKey.of(type));
    }

    @Override
    @NullableDecl
    public <T extends B> T getTypedInstance(TypeKey<T> typeKey) {
        return fetchInstance(typeKey.toKey());
    }

    @Override
    @NullableDecl
    public <T extends B> T putInstance(Class<T> type, @NullableDecl T value) {
        return storeInstance(TypeKey.of(type), value);
    }

    @Override
    @NullableDecl
    public <T extends B> T putTypedInstance(TypeKey<T> typeKey, @NullableDecl T value) {
        return storeInstance(typeKey.toKey(), value);
    }

    @Override
    @Deprecated
    public B put(TypeKey<? extends B> typeKey, B value) {
        throw new UnsupportedOperationException(ApkPathResolver.decodeXorText("", (short) (KeyProviderC.seed() ^ 0xfffffd7d)));
    }

    @Override
    @Deprecated
    public void putAll(Map<? extends TypeKey<? extends B>, ? extends B> map) {
        throw new UnsupportedOperationException(ApkPathResolver.decodeText("", (short) (RandomBits.getSeed() ^ 0xa55)));
    }

    @Override
    public Set<Map.Entry<TypeKey<? extends B>, B>> entrySet() {
        // Wrapping the entry set blocks setValue and removal through it, which would get around
        // the typed put methods.
        return ReadOnlyIterators.unmodifiableView(super.entrySet());
    }

    @Override
    public Map<TypeKey<? extends B>, B> delegate() {
        return this.backingMap;
    }

    @NullableDecl
    private <T extends B> T storeInstance(TypeKey<T> typeKey, @NullableDecl T value) {
        // The unchecked cast holds because every store pairs a key for T with a value of T. A null
        // value is allowed, and the result is the previous value or null.
        return (T) this.backingMap.put(typeKey, value);
    }

    @NullableDecl
    private <T extends B> T fetchInstance(TypeKey<T> typeKey) {
        // Returns null both for a missing key and for a key stored with a null value.
        return (T) this.backingMap.get(typeKey);
    }
}
