/*
 * Holds two int resource ids; ID_NEXT is ID_BASE plus one.
 */
package app.util;

public final class ResourceIds4 {
    public static final int ID_BASE = 2131755008;
    public ResourceIds4(){}

    public static final int ID_NEXT = ID_BASE + 1;
}
