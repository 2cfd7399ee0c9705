package app.util;

/**
 * A method's handler served under another descriptor: the original handler still sees its own messages, each
 * one re-marshalled between the wrapped method's marshallers ({@code valueConverter}) and the original's
 * ({@code keyConverter}); its call is a {@link ForwardingListener}.
 */
public final class DecoratingMapper<OReqT, ORespT, WReqT, WRespT> implements CallFactory<WReqT, WRespT> {
    public final MethodDescriptor<OReqT, ORespT> keyConverter;
    public final MethodDescriptor<WReqT, WRespT> valueConverter;
    public final CallFactory<OReqT, ORespT> handler;

    public DecoratingMapper(MethodDescriptor<OReqT, ORespT> keyConverter, MethodDescriptor<WReqT, WRespT> valueConverter,
            CallFactory<OReqT, ORespT> handler) {
        this.keyConverter = keyConverter;
        this.valueConverter = valueConverter;
        this.handler = handler;
    }

    @Override
    public CallListener<WReqT> newCall(ClientCall<WReqT, WRespT> call, TypedBundle headers) {
        CallListener<OReqT> listener = handler.newCall(new ForwardingListener(this, call), headers);
        return new ObserverBase<WReqT>() {
            @Override
            public CallListener<?> delegate() {
                return listener;
            }

            @Override
            public void onMessage(WReqT message) {
                listener.onMessage(keyConverter.parseRequest(valueConverter.streamRequest(message)));
            }

            @Override
            public void onReady() {
                listener.onReady();
            }
        };
    }
}
