package app.util;

/** A list of nodes handed out by a node model. */
public interface NodeListRef {
}
