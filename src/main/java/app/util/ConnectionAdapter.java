/*
 * Each override forwards one operation to a field or method of the type passed in and holds no
 * state of its own, so a call does nothing beyond that one step.
 */
package app.util;

import javax.net.ssl.SSLSocket;

/** The client's implementation of {@link ConnectionInternal}: what the engine reaches of the public types. */
public final class ConnectionAdapter extends ConnectionInternal {

    @Override
    public void addLine(HeadersBuilder3 builder, String line) {
        // The raw line is passed unparsed to the builder's lenient add.
        builder.addLenient(line);
    }

    @Override
    public void addHeader(HeadersBuilder3 builder, String name, String value) {
        // Name and value reach the builder without this method checking them.
        builder.addUnchecked(name, value);
    }

    @Override
    public int code(RequestBuilder3 responseBuilder) {
        // Reads the status code field directly, without building a response.
        return responseBuilder.statusCode;
    }

    @Override
    public void apply(TlsConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback) {
        // The fallback flag reaches the TLS spec unchanged, and the spec applies itself to the
        // socket.
        tlsConfiguration.apply(sslSocket, isFallback);
    }

    @Override
    public Exchange streamAllocation(Response response) {
        // The exchange is read from the response's callback field.
        return response.callback;
    }

    @Override
    public ConnectionPool connectionPool(BoundedCache connectionPool) {
        // The pool is taken from the wrapper's cache field.
        return connectionPool.cache;
    }

    @Override
    public void setStreamAllocation(RequestBuilder3 builder, Exchange exchange) {
        builder.setCallback(exchange);
    }

    @Override
    public boolean equalsNonHost(Address a, Address b) {
        return a.equalsNonHost(b);
    }

    @Override
    public HttpCall newWebSocketCall(HttpClient client, Timeout2 originalRequest) {
        // Uses the same factory as ordinary calls, with its flag argument set to true.
        return RealCall.create(client, originalRequest, true);
    }
}
