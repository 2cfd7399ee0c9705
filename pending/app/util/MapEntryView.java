/*
 * A key view over a map whose size is not taken from the map: it is the count of entryKey in the
 * multimap's counts.
 */
package app.util;

import java.util.Map;

public class MapEntryView extends AbstractKeyView
{
    public final KeyedMultimap multimap;
    public final Object entryKey;

    public MapEntryView(
        final KeyedMultimap multimap,
        final Map map,
        final Object o,
        final Object o2)
    {
        super(
              map,
              o);
        this.multimap = multimap;
        this.entryKey = o2;
    }

    @Override
    public int size() {
        return KeyedMultimap.getCounts(this.multimap).count(this.entryKey);
    }
}
