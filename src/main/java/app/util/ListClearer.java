/*
 * Consumer that empties a List passed to accept; any other type fails the cast.
 */
package app.util;

import java.util.List;

public class ListClearer implements ValueConsumer2 {
    @Override
    public void accept(Object obj) {
        clearList((List) obj);
    }

    public void clearList(List list) {
        list.clear();
    }
}
