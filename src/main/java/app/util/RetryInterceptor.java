/*
 * Runs a call in a loop until there is a final response. An IOException is retried when recover
 * allows it. Otherwise each response goes through followUpRequest, which may answer an auth
 * challenge, follow a redirect, or repeat the request after a 408 or 503. Each follow-up carries
 * the previous response as its prior response and closes the previous body. More than
 * MAX_FOLLOW_UPS follow-ups end in a ProtocolException.
 */
package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/** Recovers from connection failures and follows redirects and authentication challenges. */
public final class RetryInterceptor implements ResponseFactory {

    /** Chrome follows 21 redirects, Firefox 20, Safari 16. */
    public static final int MAX_FOLLOW_UPS = 20;

    /**
     * Supplies the retry and redirect switches, the proxy and both authenticators.
     */
    public final HttpClient client;

    public RetryInterceptor(HttpClient client) {
        this.client = client;
    }

    @Override
    public Response create(Timeouts chain) throws IOException {
        Timeout2 request = chain.request();
        InterceptorChain2 realChain = (InterceptorChain2) chain;
        ExchangeCoordinator transmitter = realChain.transmitter();
        int followUpCount = 0;
        Response priorResponse = null;
        while (true) {
            // Runs before each attempt, including retries and follow-ups, so cancellation is
            // checked every time round the loop.
            transmitter.connectTo(request);
            if (transmitter.isCanceled()) throw new IOException("Canceled");
            Response response;
            boolean success = false;
            try {
                response = realChain.proceed(request, transmitter, null);
                success = true;
            } catch (WrappedIOException2 e) {
                // This failure is checked with requestSendStarted false; if it cannot be retried,
                // the original exception is thrown, not the replacement.
                if (!recover(e.getReplacement(), transmitter, false, request)) {
                    throw e.getOriginal();
                }
                continue;
            } catch (IOException e) {
                // Any other IOException counts as a failure after sending began.
                if (!recover(e, transmitter, true, request)) throw e;
                continue;
            } finally {
                // Every failed attempt detaches its exchange, whether it is retried or rethrown,
                // so the next attempt does not reuse it.
                if (!success) transmitter.detachExchange();
            }
            if (priorResponse != null) {
                // The previous response is attached, built with setMultipart(null), so the final
                // response carries the chain of earlier hops.
                response = response.newBuilder()
                        .setPriorResponse(priorResponse.newBuilder().setMultipart(null).build())
                        .build();
            }
            Exchange exchange = ConnectionInternal.instance.streamAllocation(response);
            ListenerItem route = exchange != null ? exchange.connection().route() : null;
            Timeout2 followUp = followUpRequest(response, route);
            if (followUp == null) {
                // On a duplex exchange, timeoutEarlyExit runs before the response is returned.
                if (exchange != null && exchange.isDuplex()) transmitter.timeoutEarlyExit();
                return response;
            }
            // A one-shot body cannot be sent twice, so the current response becomes the result.
            if (followUp.body() != null && followUp.body().isOneShot()) return response;
            // The body is closed because this response is never returned; it lives on only as a
            // prior response.
            CacheUtil.closeQuietly(response.body());
            if (transmitter.hasExchange()) exchange.detachWithViolence();
            // The count is raised before the check. The 20th follow-up still proceeds, and the
            // 21st throws.
            if (++followUpCount > MAX_FOLLOW_UPS) {
                throw new ProtocolException("Too many follow-up requests: " + followUpCount);
            }
            request = followUp;
            priorResponse = response;
        }
    }

    /** True if the call may be retried after {@code e}. */
    private boolean recover(IOException e, ExchangeCoordinator transmitter, boolean requestSendStarted,
            Timeout2 userRequest) {
        // The checks run from cheapest to the transmitter's own verdict; any false ends the call.
        if (!client.getRetryOnConnectionFailure()) return false;
        if (requestSendStarted && userRequest.body() != null && userRequest.body().isOneShot()) return false;
        if (!isRecoverable(e, requestSendStarted)) return false;
        return transmitter.canRetry();
    }

    private static boolean isRecoverable(IOException e, boolean requestSendStarted) {
        if (e instanceof ProtocolException) return false;
        // A timeout is retried only if the request had not started sending; any other interruption
        // is never retried.
        if (e instanceof InterruptedIOException) return e instanceof SocketTimeoutException && !requestSendStarted;
        // Handshake failures caused by a certificate and unverified peers are final; other I/O
        // errors may be retried.
        if (e instanceof SSLHandshakeException && e.getCause() instanceof CertificateException) return false;
        return !(e instanceof SSLPeerUnverifiedException);
    }

    /** The request to make next for {@code userResponse}: auth, redirect or retry; null if it is final. */
    private Timeout2 followUpRequest(Response userResponse, ListenerItem route) throws IOException {
        int responseCode = userResponse.code();
        String method = userResponse.request().method();
        switch (responseCode) {
            case 407:
                // The route's proxy is preferred, falling back to the client's; a 407 is valid
                // only through an HTTP proxy.
                Proxy selectedProxy = route != null ? route.proxy() : client.getProxy();
                if (selectedProxy == null || selectedProxy.type() != Proxy.Type.HTTP) {
                    throw new ProtocolException("Received HTTP_PROXY_AUTH (407) code while not using proxy");
                }
                return client.getProxyAuthenticator().authenticate(route, userResponse);
            case 401:
                return client.getAuthenticator().authenticate(route, userResponse);
            // Permanent and temporary redirects keep the method, so they are followed only for GET
            // and HEAD.
            case StatusLine.HTTP_PERM_REDIRECT:
            case StatusLine.HTTP_TEMP_REDIRECT:
                if (!method.equals("GET") && !method.equals("HEAD")) return null;
                return buildRedirectRequest(userResponse, method);
            case 300:
            case 301:
            case 302:
            case 303:
                return buildRedirectRequest(userResponse, method);
            // A 408 is repeated once. It is not repeated after another 408, after a one-shot body,
            // or when Retry-After asks for a delay. With no header the default is 0, so the
            // request is repeated; "5" gives 5, so it is not.
            case 408:
                if (!client.getRetryOnConnectionFailure()) return null;
                if (userResponse.request().body() != null && userResponse.request().body().isOneShot()) return null;
                if (userResponse.priorResponse() != null && userResponse.priorResponse().code() == 408) return null;
                if (retryAfter(userResponse, 0) > 0) return null;
                return userResponse.request();
            case 503:
                if (userResponse.priorResponse() != null && userResponse.priorResponse().code() == 503) return null;
                // A 503 is repeated only when Retry-After is exactly 0. With no header the default
                // is Integer.MAX_VALUE, so it is never repeated.
                if (retryAfter(userResponse, Integer.MAX_VALUE) == 0) return userResponse.request();
                return null;
            default:
                return null;
        }
    }

    private Timeout2 buildRedirectRequest(Response userResponse, String method) {
        if (!client.getFollowRedirects()) return null;
        String location = userResponse.header("Location");
        if (location == null) return null;
        // Resolves a relative Location against the request URL; a null result stops the redirect.
        HttpUrl url = userResponse.request().url().resolve(location);
        if (url == null) return null;
        boolean sameScheme = url.scheme().equals(userResponse.request().url().scheme());
        // A change of scheme is followed only if the client allows SSL redirects.
        if (!sameScheme && !client.getFollowSslRedirects()) return null;
        HeadersBuilder requestBuilder = userResponse.request().newBuilder();
        if (HttpMethod.permitsRequestBody(method)) {
            boolean maintainBody = HttpMethod.redirectsWithBody(method);
            // Methods that redirect to GET lose their body. Others keep the method and keep the
            // body only if redirectsWithBody allows it, and the content headers go with a dropped
            // body.
            if (HttpMethod.redirectsToGet(method)) {
                requestBuilder.method("GET", null);
            } else {
                requestBuilder.method(method, maintainBody ? userResponse.request().body() : null);
            }
            if (!maintainBody) {
                requestBuilder.removeHeader("Transfer-Encoding");
                requestBuilder.removeHeader("Content-Length");
                requestBuilder.removeHeader("Content-Type");
            }
        }
        // Credentials are not sent to a target that CacheUtil.sameConnection treats as a different
        // connection.
        if (!CacheUtil.sameConnection(userResponse.request().url(), url)) {
            requestBuilder.removeHeader("Authorization");
        }
        return requestBuilder.url(url).build();
    }

    private static int retryAfter(Response userResponse, int defaultDelay) {
        String header = userResponse.header("Retry-After");
        if (header == null) return defaultDelay;
        // "3" gives 3. A non-numeric value such as "soon" gives Integer.MAX_VALUE, which blocks a
        // repeat in both callers.
        if (header.matches("\\d+")) return Integer.valueOf(header);
        return Integer.MAX_VALUE;
    }
}
