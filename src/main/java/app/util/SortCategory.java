package app.util;

/** Which kiosk list a sort applies to. */
public enum SortCategory {
    AVAILABLE, IN_USE, MISSING
}
