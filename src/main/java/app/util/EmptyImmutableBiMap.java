package app.util;

/** The name under which {@link ImmutableBiMap#empty()} reads the empty list multimap: {@link EmptyImmutableMap}'s one instance. */
public final class EmptyImmutableBiMap {
    public static final EmptyImmutableMap INSTANCE = EmptyImmutableMap.EMPTY;

    private EmptyImmutableBiMap() {
    }
}
