/*
 * Immutable pairing of a method descriptor with the call factory that serves it. withHandler
 * returns a new pair with the same method and a different handler, leaving this one unchanged;
 * neither constructor checks for null.
 */
package app.util;

public final class MethodAndHandler<ReqT, RespT> {
    public final MethodDescriptor<ReqT, RespT> method;
    public final CallFactory<ReqT, RespT> handler;

    public MethodAndHandler(
            MethodDescriptor<ReqT, RespT> method, CallFactory<ReqT, RespT> handler) {
        this.method = method;
        this.handler = handler;
    }

    public static <ReqT, RespT> MethodAndHandler<ReqT, RespT> of(
            MethodDescriptor<ReqT, RespT> method, CallFactory<ReqT, RespT> handler) {
        return new MethodAndHandler<>(method, handler);
    }

    public MethodDescriptor<ReqT, RespT> getMethod() {
        return this.method;
    }

    public CallFactory<ReqT, RespT> getHandler() {
        return this.handler;
    }

    public MethodAndHandler<ReqT, RespT> withHandler(CallFactory<ReqT, RespT> handler) {
        return new MethodAndHandler<>(method, handler);
    }
}
