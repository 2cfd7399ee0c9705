package app.util;

/** The empty immutable list multimap; one instance. */
public final class EmptyImmutableBiMap extends ImmutableBiMap<Object, Object> {
    public static final EmptyImmutableBiMap INSTANCE = new EmptyImmutableBiMap();

    public EmptyImmutableBiMap() {
        super(ImmutableMap.<Object, ImmutableList<Object>>of(), 0);
    }
}
