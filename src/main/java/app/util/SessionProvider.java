package app.util;

/** The service config parser a client builder hands to its name resolvers. */
public interface SessionProvider extends ConfigFormatter {
}
