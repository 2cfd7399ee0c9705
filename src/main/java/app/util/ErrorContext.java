package app.util;

/** The credentials a server is built with; several can be combined (see {@link CompositeNode}). */
public abstract class ErrorContext {
}
