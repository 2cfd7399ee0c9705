package app.util;

/** A handle to a node of a segment. */
public interface Node4 {
}
