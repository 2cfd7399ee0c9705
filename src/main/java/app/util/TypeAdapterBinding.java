/*
 * A type adapter factory bound to one type token. It returns its adapter only for an equal token.
 */
package app.util;

import app.util.TypeToken;
import app.util.TypeAdapterFactory;

public class TypeAdapterBinding implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final TypeToken type;

    public TypeAdapterBinding(TypeToken typeToken, TypeAdapter typeAdapter) {
        type = typeToken;
        adapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(FloatSink floatSink, TypeToken<T> typeToken) {
        // Returns null for any other type so that other factories can handle it; floatSink is not
        // used.
        return typeToken.equals(type) ? adapter : null;
    }
}
