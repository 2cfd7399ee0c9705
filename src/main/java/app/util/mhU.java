package app.util;

/** A channel: makes calls to the methods of its target (its authority). */
public abstract class mhU {
    public abstract <ReqT, RespT> ClientCall2<ReqT, RespT> newCall(MethodDescriptor<ReqT, RespT> method,
            BooleanSource callOptions);

    public abstract String authority();
}
