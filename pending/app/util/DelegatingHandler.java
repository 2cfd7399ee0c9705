/*
 * Adapts a Transport to the ProtocolTransport interface by passing each call and its arguments to
 * one wrapped instance. receive is called on the delegate directly, while the other five methods
 * go through static Transport helpers that take the delegate as their first argument.
 */
package app.util;

import java.io.IOException;

/**
 * Implementation of {@link ProtocolTransport} that forwards every call to the wrapped {@link Transport}.
 */
public class DelegatingHandler implements ProtocolTransport {
    /**
     * Set once in the constructor, so every forwarded call goes to this same instance.
     */
    public final Transport delegate; // The wrapped transport implementation

    public DelegatingHandler(Transport delegate) {
        this.delegate = delegate;
    }

    @Override
    public Response2 receive(HttpRequest request) throws IOException {
        return delegate.receive(request);
    }

    @Override
    public AbortableSource openResponse(Response2 response) throws IOException {
        return Transport.openResponse(delegate, response);
    }

    @Override
    public void send(HttpRequest request) throws IOException {
        Transport.send(delegate, request);
    }

    @Override
    public void pipe(Response2 request, Response2 response) throws IOException {
        Transport.pipe(delegate, request, response);
    }

    @Override
    public void flush() {
        Transport.flush(delegate);
    }

    @Override
    public void attachListener(CacheableResponseChecker listener) {
        Transport.attachListener(delegate, listener);
    }
}
