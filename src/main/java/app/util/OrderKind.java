package app.util;

/** How a graph keeps its nodes or edges: unordered, in a stable order, in insertion order, sorted, or by hash alone. */
public enum OrderKind {
    UNORDERED,
    INSERTION_ORDERED,
    SORTED,
    HASH_ONLY;

    /** The graph builders' name for the insertion order, the stable incident-edge order they accept. */
    public static final OrderKind STABLE = INSERTION_ORDERED;
}
