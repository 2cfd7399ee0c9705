package app.util;

/** The result a {@link ResultHolder} holds when it holds no error; its callers read nothing of it. */
public class OperationResult {
}
