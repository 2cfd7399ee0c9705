/*
 * Groups a method descriptor with a streaming handler and a unary handler; the descriptor is
 * final, but both handlers can be replaced after construction.
 */
package app.util;

public final class MethodHandlers<ReqT, RespT> {
    public final ChainLoader descriptor;
    public CallFactory<ReqT, RespT> streamingHandler;
    public UnaryHandler<ReqT, RespT> unaryHandler;

    public MethodHandlers(ChainLoader descriptor, CallFactory streamingHandler, UnaryHandler unaryHandler) {
        this.descriptor = descriptor;
        this.streamingHandler = streamingHandler;
        this.unaryHandler = unaryHandler;
    }
}
