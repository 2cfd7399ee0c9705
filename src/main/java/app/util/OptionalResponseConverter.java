package app.util;

import java.io.IOException;
import java.util.Optional;

/** A response body converted by another converter, wrapped in an Optional. */
public final class OptionalResponseConverter<T> implements ResponseConverter<ContentBody, Optional<T>> {

    public final ResponseConverter<ContentBody, T> delegate;

    public OptionalResponseConverter(ResponseConverter<ContentBody, T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Optional<T> convert(ContentBody value) throws IOException {
        return Optional.ofNullable(delegate.convert(value));
    }
}
