package app.util;

/** How a graph keeps its nodes or edges: unordered, in a stable order, in insertion order, sorted, or by hash alone. */
public enum OrderKind {
    UNORDERED,
    STABLE,
    INSERTION_ORDERED,
    SORTED,
    HASH_ONLY
}
