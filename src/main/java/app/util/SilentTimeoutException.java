/*
 * Timeout exception whose fillInStackTrace installs an empty stack array and returns itself, so
 * instances report no frames. The marker constructor ignores its second argument.
 */
package app.util;

import java.util.concurrent.TimeoutException;

public final class SilentTimeoutException extends TimeoutException {
    public SilentTimeoutException(String str, EmptyPlaceholder2 marker) {
        this(str);
    }

    public SilentTimeoutException(String str) {
        super(str);
    }

    // skips capturing the stack trace
    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
