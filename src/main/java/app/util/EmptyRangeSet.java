/*
 * Represents an empty JsonElement. Every instance is equal to every other and shares one hash, and
 * deepCopy returns the shared INSTANCE.
 */
package app.util;

public final class EmptyRangeSet extends JsonElement
{

    public EmptyRangeSet deepCopy()
    {
        return INSTANCE;
    }

    public int hashCode()
    {
        return EmptyRangeSet.class.hashCode();
    }

    public boolean equals(Object obj)
    {
        return this == obj || (obj instanceof EmptyRangeSet);
    }
    public static final EmptyRangeSet INSTANCE = new EmptyRangeSet();

    @Deprecated
    public EmptyRangeSet()
    {
    }

}
