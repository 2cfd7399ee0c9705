package app.util;

/** The kind of client a log request comes from. */
public interface Router {
}
