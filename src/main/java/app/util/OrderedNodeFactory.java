package app.util;

/** Makes nodes in order; an error of node types raised under it carries no stack trace. */
public final class OrderedNodeFactory {
}
