package app.util;

/** A method descriptor under the name that wrapping a server method takes: only {@link MethodDescriptor} is one. */
public interface MethodDesc<ReqT, RespT> {
}
