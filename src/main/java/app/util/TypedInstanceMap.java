/*
 * Serves as a read-only map from type keys to instances of a base type B, backed by a FrozenMap.
 * Lookups by TypeKey or by Class both go through one cast from the backing map. Every put method
 * throws UnsupportedOperationException, so the contents are fixed at construction.
 */
package app.util;

import java.util.Map;

public final class TypedInstanceMap<B> extends DelegatingMap<TypeKey<? extends B>, B> implements TypeInstanceMap<B>
{
    public final FrozenMap<TypeKey<? extends B>, B> backingMap;
    
    public static <B> TypedInstanceMap<B> create() {
        return new TypedInstanceMap<>(FrozenMap.create());
    }
    
    public static <B> TypedInstanceMapBuilder<B> builder() {
        return new TypedInstanceMapBuilder<>(null);
    }
    
    public TypedInstanceMap(final FrozenMap<TypeKey<? extends B>, B> backingMap) {
        this.backingMap = backingMap;
    }
    
    @Override
    public <T extends B> T getTypedInstance(final TypeKey<T> typeKey) {
        return this.lookup(typeKey.key());
    }
    
    @Override
    public <T extends B> T getInstance(final Class<T> clazz) {
        // A Class is wrapped with TypeKey.of, so it finds entries stored under the matching type
        // key.
        return this.lookup(TypeKey.of(clazz));
    }
    
    @Deprecated
    @Override
    public <T extends B> T putTypedInstance(final TypeKey<T> typeKey, final T t) {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    @Override
    public <T extends B> T putInstance(final Class<T> clazz, final T t) {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    @Override
    public B put(final TypeKey<? extends B> typeKey, final B b) {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    @Override
    public void putAll(final Map<? extends TypeKey<? extends B>, ? extends B> map) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Map<TypeKey<? extends B>, B> asMap() {
        return this.backingMap;
    }
    
    private <T extends B> T lookup(final TypeKey<T> typeKey) {
        // The cast to T is not checked at run time because of erasure, so a mismatched entry fails
        // only where the caller uses it.
        return (T)this.backingMap.get(typeKey);
    }
    
    /**
     * The extra argument is ignored.
     */
    public TypedInstanceMap(final FrozenMap frozenMap, final PlaceholderRecord placeholder) {
        this(frozenMap);
    }
}
