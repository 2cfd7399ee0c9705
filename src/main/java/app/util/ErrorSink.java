package app.util;

/** Receives a parser's warnings, errors and fatal errors, each with its domain and message key. */
public interface ErrorSink {
    void warning(String domain, String key, LocatedError error) throws WrappedException5;

    void error(String domain, String key, LocatedError error) throws WrappedException5;

    void fatalError(String domain, String key, LocatedError error) throws WrappedException5;
}
