package app.util;

/** A marker parameter of {@link NavigableRangeSet}'s second constructor. */
public final class RangeSetTag {

    private RangeSetTag() {
    }
}
