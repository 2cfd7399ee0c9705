package app.util;

/** What call credentials are told about the call they apply to. */
public abstract class RequestInfo {
    public abstract MethodDescriptor<?, ?> getMethodDescriptor();

    public abstract String getAuthority();
}
