/*
 * Abstract key-value table that keeps the TableOwner given at construction and leaves lookup,
 * insertion, removal, key enumeration, copying, clearing and emptiness checks to subclasses.
 */
package app.util;

import java.util.Enumeration;

public abstract class AbstractTable
{
    public final TableOwner owner;

    public AbstractTable(TableOwner owner) {
        this.owner = owner;
    }

    public abstract Object get(Object key);

    public abstract Enumeration keys();

    public abstract Object put(Object key, Object value);

    public abstract void clear();

    public abstract Object remove(Object key);

    public abstract AbstractTable copy();

    public abstract boolean isEmpty();
}
