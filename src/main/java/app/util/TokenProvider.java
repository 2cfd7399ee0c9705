package app.util;

/** The serial executor a client builder hands to its name resolvers. */
public interface TokenProvider extends TaskLogger {
}
