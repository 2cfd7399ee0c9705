/*
 * Parses a JSON string into nested unmodifiable maps and lists that hold strings, numbers,
 * booleans and nulls. parse wraps the string in a JsonReader and calls readValue. readValue peeks
 * at the next token and hands containers to readList or readMap, which call readValue again for
 * each element or member. The reader is closed in a finally block, and a failure to close is only
 * logged.
 */
package app.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class JsonValueParser {

    public static final Logger LOGGER = Logger.getLogger(JsonValueParser.class.getName());

    /**
     * Parses a JSON string into maps, lists, strings, numbers, booleans and {@code null}.
     *
     * @param jsonString needs to be valid JSON string
     * @return parsed value
     * @throws IOException in case of parsing errors
     */
    public static Object parse(final String jsonString)
            throws IOException {
        // decode the log message
        short base = (short) (SeedSource.value() ^ 0xffffabc0);
        // Both shorts come from the same seed value, each with its own mask.
        short offset = (short) (SeedSource.value() ^ 0xffffc780);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each output code point is the stored one plus base plus its index, minus offset.
            chars[n] = codec.encode(base + n + codec.decode(codePoint) - offset);
            n++;
        }
        final String message = new String(chars, 0, n);

        final JsonReader parser = new JsonReader(new StringReader(jsonString));
        try {
            // The parsed value is still returned if close then fails, because that exception is
            // caught and logged, not rethrown.
            return readValue(parser);
        } finally {
            try {
                parser.close();
            } catch (final IOException e) {
                LOGGER.log(Level.WARNING, message, e);
            }
        }
    }

    public static Object readValue( final JsonReader parser)
            throws IOException {
        // Rejects a read when the reader reports no further value, before peek is called.
        Preconditions6.checkArgument(parser.hasNext(), AppUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffff8c34)));

        // Only token kinds that can start a value are handled. A name or end token falls through
        // to the exception below.
        switch (parser.peek()) {
            case BEGIN_ARRAY:
                return readList(parser);
            case BEGIN_OBJECT:
                return readMap(parser);
            case STRING:
                return parser.nextString();
            case NUMBER:
                return parser.nextNumber();
            case BOOLEAN:
                return parser.nextBoolean();
            case NULL:
                return readNull(parser);
        }
        // The message is a decoded prefix followed by the reader's current path, so the error
        // shows where the unexpected token was.
        StringBuilder builder = new StringBuilder();
        short base = (short) (KeyProviderE.key() ^ 0x58af);
        short step = (short) (KeyProviderE.key() ^ 0x6d23);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[n] = codec.encode(codec.decode(codePoint) - (n * step ^ base));
            n++;
        }
        throw new IllegalStateException(  builder.append(new String(chars, 0, n)) .append(parser.getPath()) .toString() );
    }


    public static Map<String, ?> readMap(final JsonReader parser)
            throws IOException {
        // Example: for {"a":[1,true]}, beginObject consumes the brace and nextName reads "a".
        // readValue then sees BEGIN_ARRAY and returns a read-only list holding the number 1 and
        // true. The loop ends when hasNext reports no more members.
        parser.beginObject();
        final Map<String, Object> result = new LinkedHashMap<String, Object>();
        while (parser.hasNext()) {
            // A repeated name replaces the earlier value, but LinkedHashMap keeps the key in the
            // position where it was first inserted.
            result.put(parser.nextName(), readValue(parser));
        }
        // The path is captured while the reader still sits before the closing token, before
        // endObject consumes it.
        Preconditions6.checkArgument(parser.peek() == JsonToken.END_OBJECT,   LegacyUtils.decodeStringKeyed("", (short) (SeedProvider.seedValue() ^ 0xffffa996), (short) (SeedProvider.seedValue() ^ 0xffffc679)) +  parser.getPath());
        parser.endObject();
        return Collections.unmodifiableMap(result);
    }

    public static List<?> readList(final JsonReader parser)
            throws IOException {
        parser.beginArray();
        final List<Object> result = new ArrayList<Object>();
        while (parser.hasNext()) {
            result.add(readValue(parser));
        }
        // The closing token is checked first. The message text is then built on every call, even
        // when the check passes.
        boolean closed = parser.peek() == JsonToken.END_ARRAY;
        StringBuilder builder = new StringBuilder();
        short base = (short) (SeededRandom.nextInt() ^ 0xffffacc4);
        short offset = (short) (SeededRandom.nextInt() ^ 0xfffff4d4);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[n] = codec.encode(codec.decode(codePoint) - (base + n) - offset);
            n++;
        }
        Preconditions6.checkArgument(closed,   builder.append(new String(chars, 0, n)).append(parser.getPath()).toString() );
        parser.endArray();
        // Wrapping the list keeps callers from changing parsed arrays, matching the treatment of
        // maps in readMap.
        return Collections.unmodifiableList(result);
    }

    public static Void readNull(final JsonReader parser)
            throws IOException {
        // nextNull consumes the null token. The Void return type lets readValue return it like any
        // other value.
        parser.nextNull();
        return null;
    }


}
