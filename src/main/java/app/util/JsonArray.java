package app.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A JSON array of elements. */
public final class JsonArray extends JsonElement implements Iterable<JsonElement> {

    public final List<JsonElement> elements = new ArrayList<>();

    @Override
    public JsonArray deepCopy() {
        JsonArray result = new JsonArray();
        for (JsonElement element : elements) result.add(element.deepCopy());
        return result;
    }

    public void add(JsonElement element) {
        elements.add(element == null ? EmptyRangeSet.INSTANCE : element);
    }

    public int size() {
        return elements.size();
    }

    public JsonElement get(int i) {
        return elements.get(i);
    }

    @Override
    public Iterator<JsonElement> iterator() {
        return elements.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JsonArray && ((JsonArray) o).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
