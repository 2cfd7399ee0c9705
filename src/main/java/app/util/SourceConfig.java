package app.util;

/** The kind of client a log request comes from, as its builder takes it. */
public interface SourceConfig extends Router {
}
