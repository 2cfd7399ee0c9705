package app.util;

/** Makes the stream of a client call ({@link Invocation}) on one of the channel's connections. */
public interface DRw {
    StateHandler openStream(MethodDescriptor<?, ?> method, BooleanSource callOptions, TypedBundle headers, CallScope scope);
}
