package app.util;

/** Whether a range's end includes its endpoint. */
public enum BoundType {
    /** The endpoint is not included. */
    OPEN(false),
    /** The endpoint is included. */
    CLOSED(true);

    final boolean inclusive;

    BoundType(boolean inclusive) {
        this.inclusive = inclusive;
    }

    public static BoundType forBoolean(boolean inclusive) {
        return inclusive ? CLOSED : OPEN;
    }

    public BoundType flip() {
        return this == OPEN ? CLOSED : OPEN;
    }
}
