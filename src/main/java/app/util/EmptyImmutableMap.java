/*
 * Provides one shared empty bidirectional map, built over an empty backing map, whose inverse
 * lookup returns the same EMPTY instance.
 */
package app.util;

public class EmptyImmutableMap extends ImmutableBiMap<Object, Object> {
    public static final EmptyImmutableMap EMPTY = new EmptyImmutableMap();
    public static final long serialVersionUID = 0L;

    public EmptyImmutableMap() {
        super(ImmutableMap.emptyMap(), 0);
    }

    private Object buildInverse() {
        return EMPTY;
    }
}
