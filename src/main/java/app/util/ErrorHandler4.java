package app.util;

import java.io.InputStream;

/**
 * A server stream as the server's call sees it: it takes the listener of the stream's events, the number of
 * messages the call is ready for, the call's headers and messages, and ends the call with a status and trailers.
 */
public interface ErrorHandler4 {
    void report(ErrorReporter2 status, HeaderSink trailers);

    /** Hands the stream's frames, readiness and the client's half-close to {@code listener} from now on. */
    void setListener(EngineHolder listener);

    void request(int numMessages);

    void writeHeaders(HeaderSink headers);

    void writeMessage(InputStream message);

    /** Ends the call with {@code status} (its deadline passed) and no trailers. */
    default void handleError(RpcStatus status) {
        report(new ErrorReporter2(status.code, status.description, status.cause), new HeaderSink());
    }
}
