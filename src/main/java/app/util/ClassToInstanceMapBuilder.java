package app.util;

import java.util.Map;

/** Builds an {@link ImmutableClassToInstanceMap}; each value must be an instance of its class key. */
public final class ClassToInstanceMapBuilder<B> {

    public final ImmutableMapBuilder3<Class<? extends B>, B> mapBuilder = ImmutableMap.builder();

    public <T extends B> ClassToInstanceMapBuilder<B> put(Class<T> key, T value) {
        mapBuilder.put(key, value);
        return this;
    }

    public <T extends B> ClassToInstanceMapBuilder<B> putAll(Map<? extends Class<? extends T>, ? extends T> map) {
        for (Map.Entry<? extends Class<? extends T>, ? extends T> entry : map.entrySet()) {
            Class<? extends T> type = entry.getKey();
            T value = entry.getValue();
            mapBuilder.put(type, cast(type, value));
        }
        return this;
    }

    /** The value as an instance of the type (a primitive type stands for its wrapper). */
    public static <B, T extends B> T cast(Class<T> type, B value) {
        return PrimitiveWrappers.primitiveToWrapper(type).cast(value);
    }

    public ImmutableClassToInstanceMap<B> build() {
        ImmutableMap<Class<? extends B>, B> map = mapBuilder.build();
        if (map.isEmpty()) {
            return ImmutableClassToInstanceMap.of();
        }
        return new ImmutableClassToInstanceMap<B>(map);
    }
}
