/*
 * Converts between maps and JSON. read accepts null, an array of two-element [key, value] arrays,
 * or an object, while write always emits an object. Keys and values go through the given adapters,
 * each wrapped in RuntimeTypeAdapter with its declared type and the context. Each map read comes
 * from the given constructor.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

/** Reads and writes a map as a JSON object (keys as strings) or, when a key is complex, as an array of pairs. */
public final class MapTypeAdapter<K, V> extends TypeAdapter<Map<K, V>> {

    public final MapTypeAdapterFactory factory;
    public final TypeAdapter<K> keyTypeAdapter;
    public final TypeAdapter<V> valueTypeAdapter;
    public final ObjectConstructor<? extends Map<K, V>> constructor;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MapTypeAdapter(MapTypeAdapterFactory factory, FloatSink context, Type keyType, TypeAdapter<K> keyTypeAdapter,
            Type valueType, TypeAdapter<V> valueTypeAdapter, ObjectConstructor<? extends Map<K, V>> constructor) {
        this.factory = factory;
        this.keyTypeAdapter = new RuntimeTypeAdapter(context, keyTypeAdapter, keyType);
        this.valueTypeAdapter = new RuntimeTypeAdapter(context, valueTypeAdapter, valueType);
        this.constructor = constructor;
    }

    @Override
    public Map<K, V> read(JsonReader in) throws IOException {
        // The token is peeked once and decides between the null, array and object forms; any other
        // token goes to the object branch.
        JsonToken peek = in.peek();
        if (peek == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Map<K, V> map = constructor.construct();
        if (peek == JsonToken.BEGIN_ARRAY) {
            in.beginArray();
            while (in.hasNext()) {
                // Each pair is its own array, so [[1,"a"],[2,"b"]] gives {1=a, 2=b}.
                in.beginArray();
                K key = keyTypeAdapter.read(in);
                V value = valueTypeAdapter.read(in);
                // A put that returns a prior value reveals a repeated key, which aborts the read.
                if (map.put(key, value) != null) throw new ChainedRuntimeException("duplicate key: " + key);
                in.endArray();
            }
            in.endArray();
        } else {
            in.beginObject();
            while (in.hasNext()) {
                // Each name goes through TokenTypeAdjuster before the key adapter reads it.
                new TokenTypeAdjuster().process(in);
                K key = keyTypeAdapter.read(in);
                V value = valueTypeAdapter.read(in);
                if (map.put(key, value) != null) throw new ChainedRuntimeException("duplicate key: " + key);
            }
            in.endObject();
        }
        return map;
    }

    @Override
    public void write(JsonWriter2 out, Map<K, V> map) throws IOException {
        if (map == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            // Keys are written as their String.valueOf text without the key adapter, so a null key
            // is written with the name "null".
            out.name(String.valueOf(entry.getKey()));
            valueTypeAdapter.write(out, entry.getValue());
        }
        out.endObject();
    }
}
