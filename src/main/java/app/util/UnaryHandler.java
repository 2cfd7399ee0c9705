package app.util;

/** A service method's handler for calls of one request and one response, as generated method tables hold it. */
public interface UnaryHandler<ReqT, RespT> {
}
