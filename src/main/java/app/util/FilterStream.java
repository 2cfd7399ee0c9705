/*
 * Forwards reads, timeout and close to a wrapped source, so a subclass overrides only the calls it
 * needs to watch or change.
 */
package app.util;

import java.io.IOException;

/** A source that reads through another; subclasses watch or change what passes. */
public abstract class FilterStream implements InnerStream {

    public final InnerStream delegate;

    public FilterStream(InnerStream delegate) {
        // The null check is done here so that every forwarding call can use the delegate without
        // one.
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    public final InnerStream delegate() {
        return delegate;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public Timeout3 timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public String toString() {
        // Prints the subclass name around the delegate: a subclass named Counting over source S
        // prints Counting(S).
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
