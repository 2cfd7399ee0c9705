package app.util;

/** The direction of the kiosk's InUse list sort. */
public enum InUseSortOrder {
    ASCENDING, DESCENDING
}
