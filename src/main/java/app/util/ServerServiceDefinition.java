package app.util;

/**
 * Intercepts the calls made on a channel: it may wrap the call that {@code next} makes for a method. An interceptor
 * implements either form; each one hands on to the other.
 */
public interface ServerServiceDefinition extends qhU {
    default <ReqT, RespT> ClientCall2<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, mhU next) {
        return qJn(method, callOptions, next);
    }

    @Override
    default <ReqT, RespT> ClientCall2<ReqT, RespT> qJn(wkU<ReqT, RespT> method, BooleanSource callOptions, mhU next) {
        return interceptCall((MethodDescriptor<ReqT, RespT>) method, callOptions instanceof CallOptions ? (CallOptions) callOptions : new CallOptions(callOptions), next);
    }
}
