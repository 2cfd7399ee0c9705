package app.util;

/** A link element of an HTML document. */
public interface ReferenceElement extends BaseSettings {
}
