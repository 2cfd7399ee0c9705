package app.util;

/** A node built by a node builder factory. */
public interface BuiltNode {
}
