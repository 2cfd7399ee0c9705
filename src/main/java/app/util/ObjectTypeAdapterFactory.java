/*
 * Supplies an ObjectTypeAdapter, built with the stored NumberStrategy, only when the requested
 * type is exactly Object.
 */
package app.util;

public class ObjectTypeAdapterFactory implements TypeAdapterFactory {

    public final NumberStrategy gson;

    public ObjectTypeAdapterFactory(NumberStrategy outBuffer) {
        this.gson = outBuffer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final FloatSink context, TypeToken<T> type) {
        // The raw type is compared by identity, so subclasses such as String get null and are left
        // to other factories.
        if (type.getRawType() != Object.class) {
            return null;
        }

        return (TypeAdapter<T>) new ObjectTypeAdapter(context, gson, null);
    }
}
