package app.util;

/** A server stream's way to end the call with a status and trailers. */
public interface ErrorHandler4 {
    void report(ErrorReporter2 status, HeaderSink trailers);
}
