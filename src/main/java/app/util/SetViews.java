package app.util;

import java.util.NavigableSet;

/** Read-only views of sets. */
public final class SetViews {

    private SetViews() {
    }

    /** A view of the navigable set, and of its subsets, that refuses changes. */
    public static <E> NavigableSet<E> unmodifiableNavigableSet(NavigableSet<E> set) {
        if (set instanceof SortedImmutableSet || set instanceof UnmodifiableNavigableSet) {
            return set;
        }
        return new UnmodifiableNavigableSet<E>(set);
    }
}
