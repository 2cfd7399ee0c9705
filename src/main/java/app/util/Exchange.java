/*
 * Drives one HTTP request and its response on a connection: each step delegates to the codec and
 * reports its start, end or failure to the event listener. A failed I/O step calls trackFailure,
 * which marks both the finder and the connection, and then rethrows. The end of the request body,
 * reported by RequestBodySink, goes through finishExchange, which reports events and hands the
 * outcome to the transmitter's exchangeMessageDone.
 */
package app.util;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * One request and its response on a connection: wraps the codec, reports events, and tells the transmitter when
 * the request and the response body are done.
 */
public final class Exchange {

    public final ExchangeCoordinator transmitter;
    public final HttpCall call;
    public final CallEventListener eventListener;
    public final ExchangeFinder finder;
    public final Exchange2 codec;
    /**
     * Set from its argument by createRequestBody; false until then.
     */
    public boolean duplex;

    public Exchange(ExchangeCoordinator transmitter, HttpCall call, CallEventListener eventListener,
            ExchangeFinder finder, Exchange2 codec) {
        this.transmitter = transmitter;
        this.call = call;
        this.eventListener = eventListener;
        this.finder = finder;
        this.codec = codec;
    }

    public PooledConnection connection() {
        return codec.getStreamAllocation();
    }

    public boolean isDuplex() {
        return duplex;
    }

    public void writeRequestHeaders(Timeout2 request) throws IOException {
        try {
            eventListener.requestHeadersStart(call);
            codec.writeRequest(request);
            eventListener.requestHeadersEnd(call);
        } catch (IOException e) {
            eventListener.requestFailed(call, e);
            trackFailure(e);
            throw e;
        }
    }

    public Sink createRequestBody(Timeout2 request, boolean duplex) throws IOException {
        this.duplex = duplex;
        long contentLength = request.body().contentLength();
        // The codec's openResponseBodySource supplies the sink for the request body.
        // RequestBodySink counts bytes against contentLength, where -1 means the length is unknown
        // and is not checked.
        Sink rawRequestBody = codec.openResponseBodySource(request, contentLength);
        return new RequestBodySink(rawRequestBody, contentLength);
    }

    public void flushRequest() throws IOException {
        try {
            codec.flushRequest();
        } catch (IOException e) {
            eventListener.requestFailed(call, e);
            trackFailure(e);
            throw e;
        }
    }

    public void finishRequest() throws IOException {
        try {
            codec.finishRequest();
        } catch (IOException e) {
            eventListener.requestFailed(call, e);
            trackFailure(e);
            throw e;
        }
    }

    public void responseHeadersStart() {
        eventListener.responseHeadersStart(call);
    }

    public RequestBuilder3 readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            RequestBuilder3 result = codec.readResponseHeaders(expectContinue);
            // A null result, which the codec gives for a 100 Continue when expectContinue is set,
            // is returned untouched. Any other result is linked to this exchange before it is
            // returned.
            if (result != null) ConnectionInternal.instance.setStreamAllocation(result, this);
            return result;
        } catch (IOException e) {
            eventListener.responseFailed(call, e);
            trackFailure(e);
            throw e;
        }
    }

    public void responseHeadersEnd(Response response) {
        eventListener.responseHeadersEnd(call, response);
    }

    /** The response body, reading through this exchange so that its end is reported. */
    public ContentBody openResponseBody(Response response) throws IOException {
        try {
            String contentType = response.header("Content-Type");
            long contentLength = codec.headersContentLength(response);
            InnerStream rawSource = codec.openResponseBody(response);
            // Wraps the codec's raw source together with this exchange and the announced length. A
            // failure while opening is reported as a response failure.
            FixedLengthSource source = new FixedLengthSource(this, rawSource, contentLength);
            return new StreamedBody(contentType, contentLength, Streams2.wrapReader(source));
        } catch (IOException e) {
            eventListener.responseFailed(call, e);
            trackFailure(e);
            throw e;
        }
    }

    public Metadata3 trailers() throws IOException {
        return codec.trailers();
    }

    public void timeoutEarlyExit() {
        transmitter.timeoutEarlyExit();
    }

    /** The connection's streams for a web socket; this exchange then stops timing the call. */
    public AbstractCloseableStream newWebSocketStreams() throws java.net.SocketException {
        transmitter.timeoutEarlyExit();
        return connection().newWebSocketStreams(this);
    }

    public void noNewExchangesOnConnection() {
        connection().noNewExchanges();
    }

    public void cancel() {
        codec.cancel();
    }

    /** Drops this exchange from the call without finishing it (the response was abandoned). */
    public void detachWithViolence() {
        codec.cancel();
        // Marks both halves done with no exception and sends no listener event.
        transmitter.exchangeMessageDone(this, true, true, null);
    }

    /**
     * Sets the finder's hasStreamFailure flag and passes the exception to the connection's own
     * failure tracking.
     */
    public void trackFailure(IOException e) {
        finder.trackFailure();
        connection().trackFailure(e);
    }

    /** Reports the end of the request body or response body; returns the exception to throw, if any. */
    public IOException finishExchange(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        // Serves either half. For example, with requestDone true, responseDone false and no
        // exception, only requestBodyEnd(call, bytesRead) fires. With an exception, trackFailure
        // runs and requestFailed fires instead.
        if (e != null) trackFailure(e);
        if (requestDone) {
            if (e != null) {
                eventListener.requestFailed(call, e);
            } else {
                eventListener.requestBodyEnd(call, bytesRead);
            }
        }
        if (responseDone) {
            if (e != null) {
                eventListener.responseFailed(call, e);
            } else {
                eventListener.responseBodyEnd(call, bytesRead);
            }
        }
        // RequestBodySink's write and flush throw whatever the transmitter returns here; its close
        // discards the value after a clean finish.
        return transmitter.exchangeMessageDone(this, requestDone, responseDone, e);
    }

    public IOException release(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        return finishExchange(bytesRead, responseDone, requestDone, e);
    }

    /**
     * With no request body, the request half is marked done at once and no body event is reported.
     */
    public void noRequestBody() {
        transmitter.exchangeMessageDone(this, true, false, null);
    }

    /** A request body sink that checks the declared length and reports the end of the request. */
    final class RequestBodySink implements Sink {
        private final Sink delegate;
        private boolean completed;
        private final long contentLength;
        /**
         * Counts bytes the delegate accepted; a write that throws is not counted.
         */
        private long bytesReceived;
        private boolean closed;

        RequestBodySink(Sink delegate, long contentLength) {
            this.delegate = delegate;
            this.contentLength = contentLength;
        }

        @Override
        public void write(Buffer3 source, long byteCount) throws IOException {
            if (closed) throw new IllegalStateException("closed");
            // Rejects a write before passing it on if it would exceed the declared length. With
            // contentLength 10 and 8 bytes written, a 3-byte write throws "expected 10 bytes but
            // received 11", and the exchange is not finished.
            if (contentLength != -1L && bytesReceived + byteCount > contentLength) {
                throw new ProtocolException("expected " + contentLength
                        + " bytes but received " + (bytesReceived + byteCount));
            }
            try {
                delegate.write(source, byteCount);
                bytesReceived += byteCount;
            } catch (IOException e) {
                throw complete(e);
            }
        }

        @Override
        public void flush() throws IOException {
            try {
                delegate.flush();
            } catch (IOException e) {
                throw complete(e);
            }
        }

        @Override
        public Timeout3 timeout() {
            return delegate.timeout();
        }

        @Override
        public void close() throws IOException {
            // A second close does nothing. With a known length, a body shorter than declared
            // throws ProtocolException here.
            if (closed) return;
            closed = true;
            if (contentLength != -1L && bytesReceived != contentLength) {
                throw new ProtocolException("unexpected end of stream");
            }
            try {
                delegate.close();
                complete(null);
            } catch (IOException e) {
                throw complete(e);
            }
        }

        private IOException complete(IOException e) {
            // Finishes the exchange at most once, however many of write, flush or close fail;
            // later calls just get their own exception back.
            if (completed) return e;
            completed = true;
            return finishExchange(bytesReceived, false, true, e);
        }
    }
}
