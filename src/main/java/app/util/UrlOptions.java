package app.util;

/** The options of a URL. */
public interface UrlOptions {
}
