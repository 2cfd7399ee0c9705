/*
 * newCall lets the interceptor build the call from the method, the options and the wrapped
 * channel. Options that are not already CallOptions are wrapped in a new CallOptions first, and
 * authority is read from the wrapped channel.
 */
package app.util;

/** A channel whose calls go through one interceptor before the channel under it. */
public final class InterceptedChannel extends mhU {
    public final mhU channel;
    public final ServerServiceDefinition interceptor;

    public InterceptedChannel(mhU channel, ServerServiceDefinition interceptor, HandlerContext marker) {
        this.channel = channel;
        // Only the interceptor is null-checked; the wrapped channel is stored as given.
        this.interceptor = Preconditions6.checkNotNull(interceptor);
    }

    @Override
    public <ReqT, RespT> ClientCall2<ReqT, RespT> newCall(MethodDescriptor<ReqT, RespT> method,
            BooleanSource callOptions) {
        return interceptor.interceptCall(method, callOptions instanceof CallOptions ? (CallOptions) callOptions : new CallOptions(callOptions), channel);
    }

    @Override
    public String authority() {
        return channel.authority();
    }
}
