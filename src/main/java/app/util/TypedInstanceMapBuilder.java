/*
 * Collects type-to-instance entries in a FrozenMap builder and builds a TypedInstanceMap from
 * them. A Class is wrapped with TypeKey.of, and a TypeKey contributes its key(). build hands the
 * built map and null to the TypedInstanceMap constructor.
 */
package app.util;

/** Builds an immutable {@link TypedInstanceMap}; each type may be given once. */
public final class TypedInstanceMapBuilder<B> {
    public final ImmutableMapBuilder2<TypeKey<? extends B>, B> mapBuilder = FrozenMap.builder();

    public TypedInstanceMapBuilder(PlaceholderRecord marker) {
    }

    public <T extends B> TypedInstanceMapBuilder<B> put(Class<T> type, T value) {
        mapBuilder.put(TypeKey.of(type), value);
        return this;
    }

    public <T extends B> TypedInstanceMapBuilder<B> put(TypeKey<T> type, T value) {
        mapBuilder.put(type.key(), value);
        return this;
    }

    public TypedInstanceMap<B> build() {
        return new TypedInstanceMap<B>(mapBuilder.build(), null);
    }
}
