package app.util;

/** The direction of the kiosk's Available list sort. */
public enum AvailableSortOrder {
    ASCENDING, DESCENDING
}
