package app.util;

import java.util.ArrayList;

public class ItemListHolder
        extends
        ThreadLocal<ArrayList<ListItem>> {
    @Override
    public ArrayList<ListItem> initialValue() {
        return ListFactory.newArrayListWithCapacity(3);
    }
}
