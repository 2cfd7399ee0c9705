package app.util;

import java.util.NavigableMap;

/** The navigable map of a tree range map's entries by lower bound, as its sub-range views read it. */
public final class NavigableViews {
    private NavigableViews() {
    }

    public static NavigableMap<Cut, RangeEntry> navigable(ImmutableMapSource map) {
        return map.entriesByLowerBound;
    }
}
