/*
 * Bridges a caller working in one message form to a wrapped call working in another. Each outgoing
 * request is streamed by the method field and parsed by the owner's primary marshaller before the
 * wrapped call sends it. Each incoming response goes the other way: the owner's secondary
 * marshaller streams it and the method parses it. Readiness, headers and close pass through
 * unchanged.
 */
package app.util;

/**
 * The call {@link AuthInterceptor} hands back: it carries the caller's messages over a call of the wrapped method,
 * each one re-marshalled through the method's marshaller and the interceptor's.
 */
public final class SerializingForwarder<ReqT, RespT> extends ForwardingClientCall2<ReqT, RespT> {
    public final AuthInterceptor owner;
    public final ClientCall2<Object, Object> call;
    public final wkU<ReqT, RespT> method;

    @SuppressWarnings("unchecked")
    public SerializingForwarder(AuthInterceptor owner, ClientCall2<?, ?> call, wkU<ReqT, RespT> method) {
        this.owner = owner;
        // The wrapped call is held with erased types because its messages are the re-marshalled
        // form, not ReqT or RespT.
        this.call = (ClientCall2<Object, Object>) call;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ClientCall2<ReqT, RespT> delegate() {
        // The cast goes through a wildcard because ClientCall2<Object, Object> cannot be cast
        // straight to ClientCall2<ReqT, RespT>.
        return (ClientCall2<ReqT, RespT>) (ClientCall2<?, ?>) call;
    }

    @Override
    public void start(CallListener<RespT> responseListener, TypedBundle headers) {
        call.start(new CallListener<Object>() {
            @Override
            public void onReady() {
                responseListener.onReady();
            }

            @Override
            public void onHeaders(TypedBundle metadata) {
                responseListener.onHeaders(metadata);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onMessage(Object message) {
                // The response is turned into a stream first, so the method's parser sees bytes in
                // its own format.
                responseListener.onMessage(method.parseResponse(owner.secondaryCredentials.toStream(message)));
            }

            @Override
            public void onClose(RpcStatus status, TypedBundle trailers) {
                responseListener.onClose(status, trailers);
            }
        }, headers);
    }

    @Override
    public void sendMessage(ReqT message) {
        // This runs in the reverse order of onMessage.
        call.sendMessage(owner.primaryCredentials.parse(method.streamRequest(message)));
    }
}
