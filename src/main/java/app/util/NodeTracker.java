package app.util;

/** Tracks the nodes a builder hands out; its stack frames are left out of the errors of node types. */
public final class NodeTracker {
}
