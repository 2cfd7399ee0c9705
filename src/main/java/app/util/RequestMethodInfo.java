package app.util;

/** What a handler asks of a method's type. */
public interface RequestMethodInfo {
    /** Whether the client sends exactly one request. */
    boolean sendsSingleRequest();
}
