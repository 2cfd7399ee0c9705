/*
 * Forwards JSON reading and writing to a delegate adapter that is attached after construction.
 * Until setDelegate supplies one, both read and write throw IllegalStateException.
 */
package app.util;

import java.io.IOException;

public class DelegatingTypeAdapter<T> extends TypeAdapter<T> {
    public TypeAdapter<T> delegate;

    /**
     * Only one delegate may be set: once a non-null delegate is in place, a further call throws
     * AssertionError. Passing null leaves the field empty, so a later call still succeeds.
     */
    public void setDelegate(TypeAdapter<T> delegate) {
        if (this.delegate == null) {
            this.delegate = delegate;
            return;
        }
        throw new AssertionError();
    }

    @Override // app.util.HAr
    public T read(JsonReader in) throws IOException {
        if (this.delegate != null) {
            return this.delegate.read(in);
        }
        throw new IllegalStateException();
    }

    @Override // app.util.HAr
    public void write(JsonWriter2 out, T value) throws IOException {
        if (this.delegate != null) {
            this.delegate.write(out, value);
            return;
        }
        throw new IllegalStateException();
    }
}
