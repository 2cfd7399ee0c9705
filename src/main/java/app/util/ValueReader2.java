/*
 * Converts between JSON token streams and in-memory trees. read peeks once to tell an empty stream
 * from a cut-off one, then readTree recurses over the tokens and builds primitives, arrays and
 * objects; a TreeJsonReader returns its own tree directly. writeTo walks a tree the other way,
 * depth first, and writes both Java null and the EmptyRangeSet singleton (the JSON null value
 * here) as a null token. Checked read failures reach callers wrapped in ChainedRuntimeException.
 */
package app.util;

import java.io.IOException;
import java.util.Map;

/** Reads and writes JSON trees ({@link JsonElement}) from and to token streams. */
public final class ValueReader2 {

    private ValueReader2() {
    }

    /** The next value of {@code in} as a tree; JSON null for an empty document. */
    public static JsonElement readElement(JsonReader in) {
        return read(in);
    }

    /** The next value of {@code in} as a tree; failures are unchecked, with the stream's error as cause. */
    public static JsonElement read(JsonReader in) {
        // isEmpty stays true only if the first peek throws. An EOFException there means the stream
        // held no value at all; one thrown later, inside readTree, means the document ended
        // partway through.
        boolean isEmpty = true;
        try {
            in.peek();
            isEmpty = false;
            return readTree(in);
        } catch (java.io.EOFException e) {
            // A stream with no tokens reads as JSON null instead of failing.
            if (isEmpty) return EmptyRangeSet.INSTANCE;
            throw new ChainedRuntimeException(e);
        } catch (IOException | NumberFormatException e) {
            throw new ChainedRuntimeException(e);
        }
    }

    private static JsonElement readTree(JsonReader in) throws IOException {
        // A reader that already walks a tree yields its next element whole, so the token-by-token
        // rebuild below is skipped.
        if (in instanceof TreeJsonReader) return ((TreeJsonReader) in).nextJsonElement();
        switch (in.peek()) {
            case STRING:
                return new PrimitiveValue(in.nextString());
            case NUMBER:
                // The number keeps its text in a StringNumber, so no numeric type is chosen at
                // read time; 1.50 stays as the text 1.50.
                return new PrimitiveValue(new StringNumber(in.nextString()));
            case BOOLEAN:
                return new PrimitiveValue(in.nextBoolean());
            case NULL:
                in.nextNull();
                return EmptyRangeSet.INSTANCE;
            case BEGIN_ARRAY:
                JsonArray array = new JsonArray();
                in.beginArray();
                while (in.hasNext()) array.add(readTree(in));
                in.endArray();
                return array;
            case BEGIN_OBJECT:
                JsonObject object = new JsonObject();
                in.beginObject();
                while (in.hasNext()) object.add(in.nextName(), readTree(in));
                in.endObject();
                return object;
            default:
                // Any other token kind, such as a closing bracket or a name, cannot begin a value
                // here.
                throw new IllegalArgumentException();
        }
    }

    public static void writeElement(JsonElement element, JsonWriter2 out) throws IOException {
        writeTo(element, out);
    }

    public static void writeTo(JsonElement value, JsonWriter2 out) throws IOException {
        // Java null is treated like JSON null, so a tree with missing children still writes.
        if (value == null || value instanceof EmptyRangeSet) {
            out.nullValue();
        } else if (value instanceof PrimitiveValue) {
            PrimitiveValue primitive = (PrimitiveValue) value;
            if (primitive.isNumber()) {
                out.value(primitive.getAsNumber());
            } else if (primitive.isBoolean()) {
                out.value(primitive.getAsBoolean());
            } else {
                out.value(primitive.getAsString());
            }
        } else if (value instanceof JsonArray) {
            out.beginArray();
            for (JsonElement e : (JsonArray) value) writeTo(e, out);
            out.endArray();
        } else if (value instanceof JsonObject) {
            out.beginObject();
            // Members are written in the order the object's entry set iterates them.
            for (Map.Entry<String, JsonElement> e : ((JsonObject) value).entrySet()) {
                out.name(e.getKey());
                writeTo(e.getValue(), out);
            }
            out.endObject();
        } else {
            throw new IllegalArgumentException("Couldn't write " + value.getClass());
        }
    }
}
