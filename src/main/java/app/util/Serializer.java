package app.util;

import java.lang.reflect.Type;

/** Turns an object into a JSON tree, for a type registered with {@link GsonConfigBuilder#registerTypeAdapter}. */
public interface Serializer<T> {

    JsonElement serialize(T src, Type typeOfSrc, ContextImpl context);
}
