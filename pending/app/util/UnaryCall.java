package app.util;

public interface UnaryCall<ReqT, RespT> {
	Scheduler<ReqT> invoke(Scheduler<RespT> output);
}
