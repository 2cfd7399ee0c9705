package app.util;

/** Factories of {@link TreeTypeAdapter}s for registered {@link Serializer}s and {@link Deserializer}s. */
public final class TreeAdapters {

    private TreeAdapters() {
    }

    /** For exactly {@code exactType}. */
    public static TypeAdapterFactory forType(TypeToken<?> exactType, Object typeAdapter) {
        return new Factory(typeAdapter, exactType, null);
    }

    /** For {@code hierarchyType} and its subtypes. */
    public static TypeAdapterFactory forHierarchy(Class<?> hierarchyType, Object typeAdapter) {
        return new Factory(typeAdapter, null, hierarchyType);
    }

    static final class Factory implements TypeAdapterFactory {
        private final Serializer<?> serializer;
        private final Deserializer<?> deserializer;
        private final TypeToken<?> exactType;
        private final Class<?> hierarchyType;

        Factory(Object typeAdapter, TypeToken<?> exactType, Class<?> hierarchyType) {
            this.serializer = typeAdapter instanceof Serializer ? (Serializer<?>) typeAdapter : null;
            this.deserializer = typeAdapter instanceof Deserializer ? (Deserializer<?>) typeAdapter : null;
            this.exactType = exactType;
            this.hierarchyType = hierarchyType;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(FloatSink gson, TypeToken<T> type) {
            boolean matches = exactType != null
                    ? exactType.equals(type)
                    : hierarchyType.isAssignableFrom(type.getRawType());
            return matches ? new TreeTypeAdapter(serializer, deserializer, gson, type, this) : null;
        }
    }
}
