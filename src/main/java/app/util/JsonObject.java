package app.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A JSON object: named members in insertion order. */
public final class JsonObject extends JsonElement {

    public final Map<String, JsonElement> members = new LinkedHashMap<>();

    @Override
    public JsonObject deepCopy() {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
            result.add(entry.getKey(), entry.getValue().deepCopy());
        }
        return result;
    }

    public void add(String property, JsonElement value) {
        members.put(property, value == null ? EmptyRangeSet.INSTANCE : value);
    }

    public JsonElement remove(String property) {
        return members.remove(property);
    }

    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return members.entrySet();
    }

    public int size() {
        return members.size();
    }

    public boolean has(String memberName) {
        return members.containsKey(memberName);
    }

    public JsonElement get(String memberName) {
        return members.get(memberName);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JsonObject && ((JsonObject) o).members.equals(members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
