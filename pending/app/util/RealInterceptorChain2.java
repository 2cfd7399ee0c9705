package app.util;

import java.io.IOException;

/**
 * Runs one step of a call's interceptor chain over the client's interceptor list. exchange passes
 * the request to the interceptor at index, together with a new chain at index + 1, so each
 * interceptor reaches the next one by calling exchange on the chain it receives. Once index passes
 * the last interceptor, the call itself executes the request.
 */
public class RealInterceptorChain2 implements PayloadCodec {
    public final RealCall2 call;
    public final int index;
    public final HttpRequest request;
    public final boolean forWebSocket;

    public RealInterceptorChain2(RealCall2 call, int index, HttpRequest request, boolean forWebSocket) {
        this.call = call;
        this.index = index;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response2 exchange(HttpRequest httpRequest) throws IOException {
        // When the list is empty, index 0 already qualifies, so the call executes the request with
        // no interceptor involved.
        if (this.index >= RealCall2.clientOf(this.call).interceptors().size()) {
            return this.call.execute(httpRequest, this.forWebSocket);
        }
        RealInterceptorChain2 realInterceptorChain2 = new RealInterceptorChain2(this.call, this.index + 1, httpRequest, this.forWebSocket);
        ChainInterceptor interceptor = (ChainInterceptor) RealCall2.clientOf(this.call).interceptors().get(this.index);
        Response2 response = interceptor.intercept(realInterceptorChain2);
        // A null response from an interceptor is not passed on; it raises an exception whose
        // message includes that interceptor.
        if (response != null) {
            return response;
        }

        throw new NullPointerException(StringDecoderC.decodePair("", (short) (RandomBits.getSeed() ^ 0x598f), (short) (RandomBits.getSeed() ^ 0x3d31)) + interceptor + AppUtils.decodeString("", (short) (SaltSource.value() ^ 0xffffb027)));
    }

    @Override
    public HttpRequest createRequest() {
        return this.request;
    }

    @Override
    public Connection openSession() {
        return null;
    }
}
