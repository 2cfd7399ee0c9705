/*
 * Call shape that takes a response subscriber and returns a request subscriber.
 */
package app.util;

public interface UnaryCall<ReqT, RespT> {
	Subscriber<ReqT> invoke(Subscriber<RespT> output);
}
