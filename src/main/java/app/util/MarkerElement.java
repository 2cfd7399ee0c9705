package app.util;

/** A marker element of an HTML document, matched by a collection of that kind. */
public interface MarkerElement extends BaseSettings {
}
