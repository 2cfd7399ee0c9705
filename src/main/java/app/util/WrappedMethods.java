package app.util;

import javax.annotation.Nullable;

/**
 * Serves a method under another descriptor: the original handler still sees its own messages, each one
 * re-marshalled between the wrapped method's marshallers and the original's.
 */
public final class WrappedMethods {
    private WrappedMethods() {
    }

    public static <OReqT, ORespT, WReqT, WRespT> MethodAndHandler<WReqT, WRespT> wrap(
            MethodAndHandler<OReqT, ORespT> original, MethodDesc<WReqT, WRespT> methodDesc) {
        MethodDescriptor<WReqT, WRespT> wrapped = (MethodDescriptor<WReqT, WRespT>) methodDesc;
        MethodDescriptor<OReqT, ORespT> originalMethod = original.getMethod();
        CallFactory<OReqT, ORespT> handler = original.getHandler();
        return MethodAndHandler.of(wrapped, (call, headers) -> {
            CallListener<OReqT> listener = handler.newCall(new UnwrappedCall<>(call, originalMethod), headers);
            return new CallListener<WReqT>() {
                @Override
                public void onMessage(WReqT message) {
                    listener.onMessage(originalMethod.parseRequest(wrapped.streamRequest(message)));
                }

                @Override
                public void onReady() {
                    listener.onReady();
                }

                @Override
                public void onHalfClose() {
                    listener.onHalfClose();
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onComplete() {
                    listener.onComplete();
                }
            };
        });
    }

    /** The server call as the original handler sees it: its responses go out through the wrapped method. */
    static final class UnwrappedCall<OReqT, ORespT, WReqT, WRespT> extends ClientCall<OReqT, ORespT> {
        final ClientCall<WReqT, WRespT> call;
        final MethodDescriptor<OReqT, ORespT> method;

        UnwrappedCall(ClientCall<WReqT, WRespT> call, MethodDescriptor<OReqT, ORespT> method) {
            this.call = call;
            this.method = method;
        }

        @Override
        public MethodDescriptor<OReqT, ORespT> build() {
            return method;
        }

        @Nullable
        @Override
        public String getMethodName() {
            return call.getMethodName();
        }

        @Override
        public boolean isReady() {
            return call.isReady();
        }

        @Override
        public Metadata getCompressor() {
            return call.getCompressor();
        }

        @Override
        public boolean isCancelled() {
            return call.isCancelled();
        }

        @Override
        public void request(int numMessages) {
            call.request(numMessages);
        }

        @Override
        public void sendHeaders(TypedBundle headers) {
            call.sendHeaders(headers);
        }

        @Override
        public void sendMessage(ORespT message) {
            call.sendMessage(call.build().parseResponse(method.streamResponse(message)));
        }

        @Override
        public void setMessageCompression(boolean enabled) {
            call.setMessageCompression(enabled);
        }

        @Override
        public void setMessageEncoding(String encoding) {
            call.setMessageEncoding(encoding);
        }

        @Override
        public void start(RpcStatus status, TypedBundle metadata) {
            call.start(status, metadata);
        }
    }
}
