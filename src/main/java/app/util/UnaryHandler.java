package app.util;

public interface UnaryHandler<ReqT, RespT> {
	Subscriber<ReqT> invoke(Subscriber<RespT> output);
}
