/*
 * Each chain object stands for one position in the interceptor list. proceed builds the chain for
 * the next position, runs the interceptor at the current one and checks what came back. The with*
 * timeout methods return copies with one value changed, leaving this chain as it was. Once an
 * exchange is present, the network-interceptor rules apply. The request must stay on a host and
 * port the connection supports, and each interceptor must call proceed exactly once.
 */
package app.util;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The chain of interceptors of one call: each {@link #proceed} hands the request to the next interceptor. */
public final class InterceptorChain2 implements Timeouts {

    public final List<ResponseFactory> interceptors;
    public final ExchangeCoordinator transmitter;
    public final Exchange exchange;
    /**
     * Position of the interceptor this chain will run next; the interceptor that received this
     * chain sits at index - 1.
     */
    public final int index;
    public final Timeout2 request;
    public final HttpCall call;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    /**
     * Counts proceed calls on this chain, so the rule that proceed runs only once can be enforced.
     */
    public int calls;

    public InterceptorChain2(List<ResponseFactory> interceptors, ExchangeCoordinator transmitter, Exchange exchange,
            int index, Timeout2 request, HttpCall call, int connectTimeout, int readTimeout, int writeTimeout) {
        this.interceptors = interceptors;
        this.transmitter = transmitter;
        this.exchange = exchange;
        this.index = index;
        this.request = request;
        this.call = call;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    @Override
    public PooledConnection connection() {
        // Gives null before an exchange exists, which is the case outside network interceptors.
        return exchange != null ? exchange.connection() : null;
    }

    @Override
    public int connectTimeoutMillis() {
        return connectTimeout;
    }

    @Override
    public Timeouts withConnectTimeout(int timeout, TimeUnit unit) {
        // The duration is converted to milliseconds and validated by CacheUtil before a copy is
        // built with only this timeout changed.
        int millis = CacheUtil.checkDuration("timeout", timeout, unit);
        return new InterceptorChain2(interceptors, transmitter, exchange, index, request, call,
                millis, readTimeout, writeTimeout);
    }

    @Override
    public int readTimeoutMillis() {
        return readTimeout;
    }

    @Override
    public Timeouts withReadTimeout(int timeout, TimeUnit unit) {
        int millis = CacheUtil.checkDuration("timeout", timeout, unit);
        return new InterceptorChain2(interceptors, transmitter, exchange, index, request, call,
                connectTimeout, millis, writeTimeout);
    }

    @Override
    public int writeTimeoutMillis() {
        return writeTimeout;
    }

    @Override
    public Timeouts withWriteTimeout(int timeout, TimeUnit unit) {
        int millis = CacheUtil.checkDuration("timeout", timeout, unit);
        return new InterceptorChain2(interceptors, transmitter, exchange, index, request, call,
                connectTimeout, readTimeout, millis);
    }

    public ExchangeCoordinator transmitter() {
        return transmitter;
    }

    public Exchange exchange() {
        // Unlike connection(), this demands an exchange and throws IllegalStateException without
        // one.
        if (exchange == null) throw new IllegalStateException();
        return exchange;
    }

    @Override
    public HttpCall call() {
        return call;
    }

    @Override
    public Timeout2 request() {
        return request;
    }

    @Override
    public Response proceed(Timeout2 request) throws IOException {
        // Reuses this chain's own transmitter and exchange.
        return proceed(request, transmitter, exchange);
    }

    public Response proceed(Timeout2 request, ExchangeCoordinator transmitter, Exchange exchange) throws IOException {
        // Calling proceed on the chain past the last interceptor means the final interceptor tried
        // to go further.
        if (index >= interceptors.size()) throw new AssertionError();
        calls++;
        // A network interceptor cannot redirect the request: the existing connection must still
        // support the new URL.
        if (this.exchange != null && !this.exchange.connection().supportsUrl(request.url())) {
            throw new IllegalStateException("network interceptor " + interceptors.get(index - 1)
                    + " must retain the same host and port");
        }
        // With an exchange, a second proceed on the same chain is rejected before any work is
        // done.
        if (this.exchange != null && calls > 1) {
            throw new IllegalStateException("network interceptor " + interceptors.get(index - 1)
                    + " must call proceed() exactly once");
        }
        // The next chain carries the possibly replaced transmitter, exchange and request, plus
        // this chain's current timeouts.
        InterceptorChain2 next = new InterceptorChain2(interceptors, transmitter, exchange, index + 1, request,
                call, connectTimeout, readTimeout, writeTimeout);
        ResponseFactory interceptor = interceptors.get(index);
        Response response = interceptor.create(next);
        // After the interceptor returns, a network interceptor that never called proceed is caught
        // here; the final interceptor is exempt because it has no next chain to use.
        if (exchange != null && index + 1 < interceptors.size() && next.calls != 1) {
            throw new IllegalStateException("network interceptor " + interceptor
                    + " must call proceed() exactly once");
        }
        // Every response must be non-null and carry a body, which makes the interceptor at fault
        // easy to find.
        if (response == null) throw new NullPointerException("interceptor " + interceptor + " returned null");
        if (response.body() == null) {
            throw new IllegalStateException("interceptor " + interceptor + " returned a response with no body");
        }
        return response;
    }
}
