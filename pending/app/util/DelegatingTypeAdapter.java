package app.util;

import java.io.IOException;

public class DelegatingTypeAdapter<T> extends HAr<T> {
    public HAr<T> delegate;

    public void setDelegate(HAr<T> delegate) {
        if (this.delegate == null) {
            this.delegate = delegate;
            return;
        }
        throw new AssertionError();
    }

    @Override // app.util.HAr
    public T nlU(ker in) throws IOException {
        if (this.delegate != null) {
            return this.delegate.nlU(in);
        }
        throw new IllegalStateException();
    }

    @Override // app.util.HAr
    public void QlU(rHr out, T value) throws IOException {
        if (this.delegate != null) {
            this.delegate.QlU(out, value);
            return;
        }
        throw new IllegalStateException();
    }
}
