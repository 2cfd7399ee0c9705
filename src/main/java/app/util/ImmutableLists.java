package app.util;

/** Static helpers for immutable lists. */
public final class ImmutableLists {
    private ImmutableLists() {
    }

    /** Returns an immutable list of a copy of the given elements, in their order. */
    public static <E> ImmutableList<E> asList(E[] elements) {
        return ImmutableList.copyOf(elements);
    }
}
