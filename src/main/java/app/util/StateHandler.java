package app.util;

import javax.annotation.Nonnull;

public interface StateHandler extends StreamWriter2 {
    void reset();

    Metadata getOutput();

    void setCallback(RpcStatus callback);

    void setEnabled(boolean z);

    void setFormat(NamedRegistry namedRegistry);

    void setInterceptor(CallInterceptor interceptor);

    void setLevel(int i);

    void setListener(ResultListener3 resultListener3);

    void setName(String str);

    void setRequest(@Nonnull Deadline deadline);

    void setTimeout(int i);

    /** Adds what this stream knows of its state to the description of a deadline failure. */
    default void appendDetails(DiagnosticBuilder details) {
    }

    /** Ends the stream with {@code status} ({@link #setCallback}). */
    default void cancel(RpcStatus status) {
        setCallback(status);
    }
}
