package app.util;

import com.google.gson.JsonObject;

/** A JSON object of the command report LogReporter builds; gson's JsonObject does the work. */
public class JsonObjectNode {
    final JsonObject json = new JsonObject();

    public void addProperty(String property, String value) {
        json.addProperty(property, value);
    }

    public void add(String property, JsonArrayNode value) {
        json.add(property, value.json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
