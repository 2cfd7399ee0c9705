/*
 * Wraps a type adapter whose real delegate is looked up from the factory on first use. nullOnRead
 * makes read skip the incoming value and return null; nullOnWrite makes write emit a null value.
 * Otherwise both calls go to the cached delegate.
 */
package app.util;

import java.io.IOException;

public class LazyDelegateAdapter extends TypeAdapter {
    public TypeAdapter delegate;

    public final SerializationOptions type;

    public final boolean nullOnWrite;
    public final boolean nullOnRead;
    public final FloatSink factory;
    public final TypeToken typeToken;

    /**
     * The parameter order is nullOnRead before nullOnWrite, the reverse of the field declarations.
     */
    public LazyDelegateAdapter(SerializationOptions type, boolean nullOnRead, boolean nullOnWrite,
                               FloatSink factory, TypeToken typeToken) {
        this.type = type;
        this.nullOnWrite = nullOnWrite;
        this.nullOnRead = nullOnRead;
        this.factory = factory;
        this.typeToken = typeToken;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (nullOnRead) {
            in.skipValue();
            return null;
        }
        return getDelegate().read(in);
    }

    @Override
    public void write(JsonWriter2 out, Object value) throws IOException {
        if (nullOnWrite) {
            out.nullValue();
            return;
        }
        getDelegate().write(out, value);
    }

    private TypeAdapter getDelegate() {
        // Reading the field into a local once means the null check and the return see the same
        // value. Concurrent first calls may each ask the factory, and the last assignment wins.
        TypeAdapter delegate = this.delegate;
        if (delegate == null) {
            delegate = factory.getDelegateAdapter(type, typeToken);
            this.delegate = delegate;
        }
        return delegate;
    }
}
