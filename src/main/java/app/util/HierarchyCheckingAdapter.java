/*
 * Wraps the factory's delegate adapter. Writes pass straight through to it; reads go through it
 * and are then checked against requestedType.
 */
package app.util;

import java.io.IOException;

/** The adapter of a type hierarchy for one requested subtype: a value read must be of that subtype. */
public final class HierarchyCheckingAdapter<T> extends TypeAdapter<T> {

    public final AssignableTypeAdapterFactory factory;
    public final Class<? super T> requestedType;

    public HierarchyCheckingAdapter(AssignableTypeAdapterFactory factory, Class<? super T> requestedType) {
        this.factory = factory;
        this.requestedType = requestedType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter2 out, T value) throws IOException {
        factory.delegate.write(out, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T read(JsonReader in) throws IOException {
        Object result = factory.delegate.read(in);
        // A null result is returned unchecked. Any other value that is not an instance of
        // requestedType fails with the reader's current path in the message, for example a Long
        // read where Integer was requested.
        if (result != null && !requestedType.isInstance(result)) {
            throw new ChainedRuntimeException("Expected a " + requestedType.getName() + " but was "
                    + result.getClass().getName() + "; at path " + in.getPath());
        }
        return (T) result;
    }
}
