/*
 * Gives each thread its own ArrayList of LockDescriptor, created on that thread's first get with
 * an initial capacity of 3.
 */
package app.util;

import java.util.ArrayList;

public class ItemListHolder
        extends
        ThreadLocal<ArrayList<LockDescriptor>> {
    @Override
    public ArrayList<LockDescriptor> initialValue() {
        return Lists.newArrayListWithCapacity(3);
    }
}
