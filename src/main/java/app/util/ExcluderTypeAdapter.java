package app.util;

import java.io.IOException;

/** Skips a type excluded from reading and/or writing; otherwise hands on to the next adapter for it. */
public final class ExcluderTypeAdapter<T> extends TypeAdapter<T> {

    public final SerializationOptions excluder;
    public final boolean skipDeserialize;
    public final boolean skipSerialize;
    public final FloatSink gson;
    public final TypeToken<T> type;
    private TypeAdapter<T> delegate;

    public ExcluderTypeAdapter(SerializationOptions excluder, boolean skipDeserialize, boolean skipSerialize,
            FloatSink gson, TypeToken<T> type) {
        this.excluder = excluder;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (skipDeserialize) {
            in.skipValue();
            return null;
        }
        return delegate().read(in);
    }

    @Override
    public void write(JsonWriter2 out, T value) throws IOException {
        if (skipSerialize) {
            out.nullValue();
            return;
        }
        delegate().write(out, value);
    }

    private TypeAdapter<T> delegate() {
        TypeAdapter<T> d = delegate;
        return d != null ? d : (delegate = gson.getDelegateAdapter(excluder, type));
    }
}
