package app.util;

/** The item that owns a child entry. */
public interface ChildItem {
}
