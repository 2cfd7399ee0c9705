package app.util;

import java.lang.reflect.Type;

/** Turns a JSON tree into an object, for a type registered with {@link GsonConfigBuilder#registerTypeAdapter}. */
public interface Deserializer<T> {

    T deserialize(JsonElement json, Type typeOfT, ContextImpl context);
}
