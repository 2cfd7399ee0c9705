package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON to and from objects (Gson). */
public class FloatSink {

    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
