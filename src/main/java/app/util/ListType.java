package app.util;

/**
 * The lists the kiosk shows (its three tiles and NONE before one is chosen) and the lists of the check-out screens.
 * The kiosk's listeners name its three device lists by their queries: the available devices are the unflagged
 * ones, the missing ones the flagged ones newest first, the ones in use the flagged ones oldest first.
 * KioskActivity chooses the query by the ordinal (1 missing, 2 in use, 3 available).
 */
public enum ListType {
    NONE, MISSING, IN_USE, AVAILABLE, CHECKOUT, HISTORY, CHECKOUTBY, CHECKED_IN, CHECKED_OUT;

    public static final ListType UNFLAGGED = AVAILABLE;
    public static final ListType FLAGGED_DESCENDING = MISSING;
    public static final ListType FLAGGED_ASCENDING = IN_USE;
    public static final ListType Missing = MISSING;
    public static final ListType InUse = IN_USE;
}
