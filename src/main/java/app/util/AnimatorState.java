package app.util;

/** What the extended button is doing, in the order of its {@code ExtendedFab.STATE_*} numbers. */
public enum AnimatorState {
    NONE,
    HIDING,
    SHOWING
}
