package app.util;

/** The place of a node or event in its document. */
public interface NodeLocation {
}
