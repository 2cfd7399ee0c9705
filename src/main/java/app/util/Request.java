package app.util;

/** What a picker is told about a call: its method, headers and options. */
public abstract class Request {
    public abstract MethodDescriptor<?, ?> getMethod();

    public abstract TypedBundle getHeaders();

    public abstract BooleanSource getOptions();
}
