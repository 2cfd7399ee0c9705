package app.util;

import com.google.gson.JsonArray;

/** A JSON array of the command report LogReporter builds; gson's JsonArray does the work. */
public class JsonArrayNode {
    final JsonArray json = new JsonArray();

    public void add(JsonObjectNode value) {
        json.add(value.json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
