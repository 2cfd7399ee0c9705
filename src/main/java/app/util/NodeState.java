package app.util;

/** Where a depth-first walk stands with a node: its descendants are being visited, or all were. */
public enum NodeState {
    IN_PROGRESS,
    DONE
}
