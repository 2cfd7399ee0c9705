/*
 * Offers a TreeTypeAdapter for a single type. The adapter object must be a Serializer, a
 * Deserializer or both, otherwise the constructor's check fails. create returns null for any type
 * that does not match.
 */
package app.util;

public final class SingleTypeAdapterFactory2 implements TypeAdapterFactory {

    public final Serializer<?> serializer;
    public final Deserializer<?> deserializer;

    public final TypeToken<?> exactType;

    public final Class<?> hierarchyType;
    public final boolean matchSubtypes;

    public SingleTypeAdapterFactory2(Object typeAdapter, TypeToken<?> exactType, boolean matchSubtypes, Class<?> hierarchyType) {
        this.serializer = typeAdapter instanceof Serializer ? (Serializer) typeAdapter : null;
        this.deserializer = typeAdapter instanceof Deserializer ? (Deserializer) typeAdapter : null;
        Preconditions6.checkArgument(this.serializer != null || this.deserializer != null);
        this.exactType = exactType;
        this.matchSubtypes = matchSubtypes;
        this.hierarchyType = hierarchyType;
    }

    @Override // bu.TypeAdapterFactory
    public <T> TypeAdapter<T> create(FloatSink context, TypeToken<T> type) {
        TypeAdapter<T> simpleSerializerSpy;
        // When exactType is set, a type matches if it is equal to exactType, or, when
        // matchSubtypes is true, if it has the same raw class; for example, List<String> matches
        // an exact List<Integer>. When exactType is null, any type whose raw class is
        // hierarchyType or a subclass of it matches.
        if (this.exactType != null ? this.exactType.equals(type) || (this.matchSubtypes && this.exactType.getRawType() == type.getRawType()) : this.hierarchyType.isAssignableFrom(type.getRawType())) {
            simpleSerializerSpy = new TreeTypeAdapter(this.serializer, this.deserializer, context, type, this);
        } else {
            simpleSerializerSpy = null;
        }
        return simpleSerializerSpy;
    }
}
