package app.util;

/** How one snapshot of an observable snapshot list changed. */
public enum ChildEventQuery {
    ADDED,
    CHANGED,
    REMOVED
}
