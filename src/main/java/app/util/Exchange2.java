package app.util;

import java.io.IOException;

/** Encodes requests and decodes responses on one connection (HTTP/1.1 or HTTP/2). */
public interface Exchange2 {

    /** The connection that carries this codec's exchanges. */
    PooledConnection getStreamAllocation();

    /** A sink to write the request body to. */
    Sink openResponseBodySource(Timeout2 request, long contentLength) throws IOException;

    /** Writes the request line (or pseudo-headers) and headers. */
    void writeRequest(Timeout2 request) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    /** Reads the status line and headers; null for a 100 Continue when {@code expectContinue}. */
    RequestBuilder3 readResponseHeaders(boolean expectContinue) throws IOException;

    /** The body length the headers announce, -1 if unknown. */
    long headersContentLength(Response response) throws IOException;

    InnerStream openResponseBody(Response response) throws IOException;

    Metadata3 trailers() throws IOException;

    /** Cancels this stream; resources are released asynchronously. */
    void cancel();
}
