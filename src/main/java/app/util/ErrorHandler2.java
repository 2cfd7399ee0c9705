package app.util;

/**
 * Receives the warnings, errors and fatal errors of a parser, each with the domain and key of
 * its message. An error is reported through {@link #reportError} or {@link #reportNote}: a
 * handler implements one of the two, and each hands on to the other.
 */
public interface ErrorHandler2 {
    void reportWarning(String domain, String key, LocatedError error) throws WrappedException5;

    default void reportError(String domain, String key, LocatedError error) throws WrappedException5 {
        reportNote(domain, key, error);
    }

    default void reportNote(String domain, String key, LocatedError error) throws WrappedException5 {
        reportError(domain, key, error);
    }

    void reportFatal(String domain, String key, LocatedError error) throws WrappedException5;

    /** An error raised outside the parse (for example on another thread); nothing by default. */
    default void onError(Throwable error) {
    }
}
