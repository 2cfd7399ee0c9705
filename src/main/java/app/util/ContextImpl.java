/*
 * Lets serializers call back into the owner's JSON engine: serialization writes JSON text with the
 * owner's factory and parses it back into a tree, and deserialization reads a tree through a tree
 * reader.
 */
package app.util;

import java.io.StringReader;
import java.lang.reflect.Type;

/** What a {@link Serializer} or {@link Deserializer} may call back: the engine for other values. */
public final class ContextImpl {

    public final TreeTypeAdapter<?> owner;

    public ContextImpl(TreeTypeAdapter<?> owner, Object unused) {
        this.owner = owner;
    }

    public JsonElement serialize(Object src) {
        // Null maps to EmptyRangeSet.INSTANCE; otherwise the runtime class picks the adapter.
        return src == null ? EmptyRangeSet.INSTANCE : serialize(src, src.getClass());
    }

    public JsonElement serialize(Object src, Type typeOfSrc) {
        String json = owner.factory.toJson(src, typeOfSrc);
        return ValueReader2.readElement(new JsonReader(new StringReader(json)));
    }

    @SuppressWarnings("unchecked")
    public <R> R deserialize(JsonElement json, Type typeOfT) {
        return (R) owner.factory.fromJson(new TreeJsonReader(json), typeOfT);
    }
}
