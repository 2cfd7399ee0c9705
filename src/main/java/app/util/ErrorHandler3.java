package app.util;

/** Builds a server; each provider hands out its own kind (see {@link CodeResolver}). */
public abstract class ErrorHandler3<T extends ErrorHandler3<T>> {
}
