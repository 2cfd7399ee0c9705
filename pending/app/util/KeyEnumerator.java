/*
 * Enumerates the keys of a SmallArrayMap once, in slot order. The constructor copies the key
 * references into its own array, so later changes to the map do not affect an enumeration that
 * already exists.
 */
package app.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class KeyEnumerator implements Enumeration
{
    public int index;
    public Object[] keys;
    public final SmallArrayMap map;

    public KeyEnumerator(SmallArrayMap map)
    {
        this.map = map;
        keys = new Object[map.size];
        index = 0;
        // keys sit at the even slots of the map's entry array
        for(int i = 0;i < map.size; 
            ++i)
            keys[i] = map.entries[i * 2];
    }

    public boolean hasMoreElements()
    {
        return index < keys.length;
    }

    public Object nextElement()
    {
        if(index >= keys.length)
            throw new NoSuchElementException();
        Object value = keys[index];
        // Drops the reference once it has been returned, so the array no longer holds that key.
        keys[index] = null;
        ++index;
        return value;
    }
}
