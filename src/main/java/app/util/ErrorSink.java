package app.util;

/**
 * Receives a parser's warnings, errors and fatal errors, each with its domain and message key: the
 * error handler of {@link ErrorHandler2} under the member names some callers use.
 */
public interface ErrorSink extends ErrorHandler2 {
    void warning(String domain, String key, LocatedError error) throws WrappedException5;

    void error(String domain, String key, LocatedError error) throws WrappedException5;

    void fatalError(String domain, String key, LocatedError error) throws WrappedException5;

    @Override
    default void reportWarning(String domain, String key, LocatedError error) throws WrappedException5 {
        warning(domain, key, error);
    }

    @Override
    default void reportError(String domain, String key, LocatedError error) throws WrappedException5 {
        error(domain, key, error);
    }

    @Override
    default void reportFatal(String domain, String key, LocatedError error) throws WrappedException5 {
        fatalError(domain, key, error);
    }
}
