package app.util;

/** The direction of the kiosk's Missing list sort. */
public enum MissingSortOrder {
    ASCENDING, DESCENDING
}
