package app.util;

/** A table cell element of an HTML document. */
public interface CellElement extends BaseSettings {
}
