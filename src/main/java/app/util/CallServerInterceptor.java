/*
 * Ends the interceptor chain by carrying out the network exchange for one request. It writes the
 * headers, sends the body unless an Expect: 100-continue reply replaces it, reads the response
 * headers, skips an unrequested 100 Continue, and attaches the response body. Along the way it
 * tells the exchange when the connection mustn't carry further exchanges.
 */
package app.util;

import java.io.IOException;
import java.net.ProtocolException;

/** The last interceptor: writes the request to the server and reads its response. */
public final class CallServerInterceptor implements ResponseFactory {

    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response create(Timeouts chain) throws IOException {
        InterceptorChain2 realChain = (InterceptorChain2) chain;
        Exchange exchange = realChain.exchange();
        Timeout2 request = realChain.request();
        // Taken before the headers are written, so the sent time covers the whole write.
        long sentRequestMillis = System.currentTimeMillis();
        exchange.writeRequestHeaders(request);
        boolean responseHeadersStarted = false;
        RequestBuilder3 responseBuilder = null;
        if (HttpMethod.permitsRequestBody(request.method()) && request.body() != null) {
            // The headers are flushed and the server is asked first; a null builder means go ahead
            // and the body is sent below, while a non-null one is the server's final reply and the
            // body is skipped.
            if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                exchange.flushRequest();
                responseHeadersStarted = true;
                exchange.responseHeadersStart();
                responseBuilder = exchange.readResponseHeaders(true);
            }
            if (responseBuilder == null) {
                // A duplex body is flushed and left open so it can keep streaming after the
                // response starts; the check further down also skips finishRequest for it.
                if (request.body().isDuplex()) {
                    exchange.flushRequest();
                    BufferSink bufferedRequestBody = Streams2.wrapWriter(exchange.createRequestBody(request, true));
                    request.body().writeTo(bufferedRequestBody);
                } else {
                    BufferSink bufferedRequestBody = Streams2.wrapWriter(exchange.createRequestBody(request, false));
                    request.body().writeTo(bufferedRequestBody);
                    bufferedRequestBody.close();
                }
            } else {
                exchange.noRequestBody();
                // The server refused the body (no 100 Continue): don't reuse a connection left mid-request.
                exchange.noNewExchangesOnConnection();
            }
        } else {
            exchange.noRequestBody();
        }
        if (request.body() == null || !request.body().isDuplex()) exchange.finishRequest();
        if (!responseHeadersStarted) exchange.responseHeadersStart();
        if (responseBuilder == null) responseBuilder = exchange.readResponseHeaders(false);
        Response response = responseBuilder
                .setUrl(request)
                .setCookieJar(exchange.connection().handshake())
                .setSentAt(sentRequestMillis)
                .setReceivedAt(System.currentTimeMillis())
                .build();
        int code = response.code();
        if (code == 100) {
            // The server sent a 100 Continue we didn't ask for: read the actual response.
            response = exchange.readResponseHeaders(false)
                    .setUrl(request)
                    .setCookieJar(exchange.connection().handshake())
                    .setSentAt(sentRequestMillis)
                    .setReceivedAt(System.currentTimeMillis())
                    .build();
            code = response.code();
        }
        exchange.responseHeadersEnd(response);
        // A WebSocket upgrade's 101 gets the empty body instead of the exchange's response body.
        if (forWebSocket && code == 101) {
            response = response.newBuilder().setMultipart(CacheUtil.EMPTY_RESPONSE).build();
        } else {
            response = response.newBuilder().setMultipart(exchange.openResponseBody(response)).build();
        }
        // Either side asking for Connection: close stops reuse of this connection.
        if ("close".equalsIgnoreCase(response.request().header("Connection"))
                || "close".equalsIgnoreCase(response.header("Connection"))) {
            exchange.noNewExchangesOnConnection();
        }
        // Example: a 204 with Content-Length 10 throws; a length of zero or below passes, because
        // only lengths above zero are refused.
        if ((code == 204 || code == 205) && response.body().contentLength() > 0) {
            throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: "
                    + response.body().contentLength());
        }
        return response;
    }
}
