package app.util;

import java.util.ArrayList;
import java.util.Iterator;

/** Lists filled from an iterator. */
public final class ListUtil {
    private ListUtil() {
    }

    public static <E> ArrayList<E> newArrayList(Iterator<? extends E> elements) {
        ArrayList<E> list = Lists.newArrayList();
        while (elements.hasNext()) {
            list.add(elements.next());
        }
        return list;
    }
}
