package app.util;

/** Starts handling a call: given the call and its headers, returns the listener of its events. */
public interface CallFactory<ReqT, RespT> {
    CallListener<ReqT> newCall(ClientCall<ReqT, RespT> call, TypedBundle headers);
}
