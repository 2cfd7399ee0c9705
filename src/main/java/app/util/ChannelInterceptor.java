package app.util;

// Wraps a call, given its options and the next factory in the chain,
// and returns the listener for that call.
public interface ChannelInterceptor {
	<ReqT, RespT> CallListener<ReqT> interceptCall(
			ClientCall<ReqT, RespT> method, TypedBundle callOptions, CallFactory<ReqT, RespT> next);
}
