package app.util;

import java.io.IOException;

public class LazyDelegateAdapter extends ValueAdapter {
    public ValueAdapter delegate;

    public final SerializationOptions type;

    public final boolean nullOnWrite;
    public final boolean nullOnRead;
    public final FloatSink factory;
    public final TypeDescriptor typeToken;

    public LazyDelegateAdapter(SerializationOptions type, boolean nullOnRead, boolean nullOnWrite,
                               FloatSink factory, TypeDescriptor typeToken) {
        this.type = type;
        this.nullOnWrite = nullOnWrite;
        this.nullOnRead = nullOnRead;
        this.factory = factory;
        this.typeToken = typeToken;
    }

    @Override
    public Object read(ValueReader in) throws IOException {
        if (nullOnRead) {
            in.skipValue();
            return null;
        }
        return getDelegate().read(in);
    }

    @Override
    public void write(ValueWriter out, Object value) throws IOException {
        if (nullOnWrite) {
            out.writeNull();
            return;
        }
        getDelegate().write(out, value);
    }

    private ValueAdapter getDelegate() {
        ValueAdapter delegate = this.delegate;
        if (delegate == null) {
            delegate = factory.getAdapter(type, typeToken);
            this.delegate = delegate;
        }
        return delegate;
    }
}
