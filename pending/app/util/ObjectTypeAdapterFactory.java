package app.util;

public class ObjectTypeAdapterFactory implements TypeAdapterFactory {

    public final FloatSink gson;

    public ObjectTypeAdapterFactory(FloatSink outBuffer) {
        this.gson = outBuffer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson context, TypeToken<T> type) {
        if (type.getRawType() != Object.class) {
            return null;
        }

        return (TypeAdapter<T>) new ObjectTypeAdapter(context, gson, null);
    }
}
