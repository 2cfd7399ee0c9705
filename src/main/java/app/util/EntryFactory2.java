/*
 * Entry factory that builds each map entry as a key-value pair through EntryIterators.pairOf,
 * passing its owner to the base class.
 */
package app.util;

import java.util.Map;

public class EntryFactory2
    extends EntryFactoryBase
{

    public EntryFactory2(MultiMapOwner entryconfig)
    {
        super(entryconfig);
    }

    @Override
    public Map.Entry newEntry(Object obj, Object obj1)
    {
        return EntryIterators.pairOf(obj, obj1);
    }
}
