package app.util;

public final class SingleTypeAdapterFactory2 implements qAr {

    public final ValueSerializer<?> serializer;
    public final ValueDeserializer<?> deserializer;

    public final oer<?> exactType;

    public final Class<?> hierarchyType;
    public final boolean matchSubtypes;

    public SingleTypeAdapterFactory2(Object typeAdapter, oer<?> exactType, boolean matchSubtypes, Class<?> hierarchyType) {
        this.serializer = typeAdapter instanceof ValueSerializer ? (ValueSerializer) typeAdapter : null;
        this.deserializer = typeAdapter instanceof ValueDeserializer ? (ValueDeserializer) typeAdapter : null;
        AdapterFactoryHelper.checkArgument(this.serializer != null || this.deserializer != null);
        this.exactType = exactType;
        this.matchSubtypes = matchSubtypes;
        this.hierarchyType = hierarchyType;
    }

    @Override // bu.qAr
    public <T> HAr<T> ssn(aAr context, oer<T> type) {
        HAr<T> simpleSerializerSpy;
        if (this.exactType != null ? this.exactType.equals(type) || (this.matchSubtypes && this.exactType.vQF() == type.TQF()) : this.hierarchyType.isAssignableFrom(type.TQF())) {
            simpleSerializerSpy = new kDU<>(this.serializer, this.deserializer, context, type, this);
        } else {
            simpleSerializerSpy = null;
        }
        return simpleSerializerSpy;
    }
}
