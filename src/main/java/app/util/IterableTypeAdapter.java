package app.util;

import java.io.IOException;

/** A parameter handler applied to each element of an Iterable argument. */
public final class IterableTypeAdapter<T> extends TypeAdapter2<Iterable<T>> {

    public final TypeAdapter2<T> elementHandler;

    public IterableTypeAdapter(TypeAdapter2<T> elementHandler) {
        this.elementHandler = elementHandler;
    }

    @Override
    public void write(FormRequestBuilder builder, Iterable<T> values) throws IOException {
        if (values == null) return;
        for (T value : values) elementHandler.write(builder, value);
    }
}
