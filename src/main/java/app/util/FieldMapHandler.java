/*
 * Writes a map parameter into a form request. Each entry becomes one form field, whose value is
 * turned into a string by the value converter. The map must not be null, and no key, value or
 * converted value may be null. A violation throws a parameter error tied to the method and
 * parameter index, and its message names the offending key. Entries are added in the map's own
 * iteration order.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Adds each entry of a map parameter as a field, converting the values to strings.
 */
public final class FieldMapHandler<T> extends TypeAdapter2<Map<String, T>> {
    /**
     * The method and parameter index serve only to locate the parameter in error messages.
     */
    public final Method method;
    public final int parameterIndex;
    public final ResponseConverter<T, String> valueConverter;
    /**
     * Passed through to every form field to say whether the name and value are already encoded.
     */
    public final boolean encoded;

    public FieldMapHandler(Method method, int parameterIndex, ResponseConverter<T, String> valueConverter, boolean encoded) {
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.valueConverter = valueConverter;
        this.encoded = encoded;
    }

    @Override
    public void write(FormRequestBuilder builder, @Nullable Map<String, T> value) throws IOException {
        // A null map is rejected before any field is added.
        if (value == null) {
            short key = (short) (PadSeed.get() ^ 0xffffb003);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharTable table = CharTable.forCodePoint(codePoint);
                codePoints[index] = table.fromOffset(table.toOffset(codePoint) - (key ^ index));
                index++;
            }
            throw ParameterException.parameterError(method, parameterIndex, new String(codePoints, 0, index), new Object[0]);
        }
        // An exception part way through leaves the fields already added on the builder.
        for (Map.Entry<String, T> entry : value.entrySet()) {
            String entryKey = entry.getKey();
            // A null key is rejected, since a field needs a name.
            if (entryKey == null) {
                throw ParameterException.parameterError(method, parameterIndex, LegacyUtils.decodeStringKeyed("", (short) (MaskSeed.get() ^ 0xffffbb48), (short) (MaskSeed.get() ^ 0xffffb48e)), new Object[0]);
            }
            T entryValue = entry.getValue();
            // This suffix is built per entry and goes after the key in the messages for null
            // values and failed conversions.
            short suffixKey = (short) (SaltSeed.get() ^ 0xffff99b4);
            int[] suffixPoints = new int["".length()];
            CodePointIterator suffixIterator = new CodePointIterator("");
            int suffixIndex = 0;
            while (suffixIterator.hasNext()) {
                int codePoint = suffixIterator.next();
                CharTable table = CharTable.forCodePoint(codePoint);
                suffixPoints[suffixIndex] = table.fromOffset(table.toOffset(codePoint) - (suffixKey + suffixKey + suffixKey + suffixIndex));
                suffixIndex++;
            }
            String suffix = new String(suffixPoints, 0, suffixIndex);
            // A null value is rejected, and the error message names its key.
            if (entryValue == null) {
                short firstKey = (short) (KeySeed.get() ^ 0xd8c);
                short secondKey = (short) (KeySeed.get() ^ 0x5829);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    codePoints[index] = table.fromOffset(table.toOffset(codePoint) - (firstKey + index) - secondKey);
                    index++;
                }
                throw ParameterException.parameterError(method, parameterIndex, new String(codePoints, 0, index)
                        + entryKey + suffix);
            }

            // Example: the entry "a" -> 1 with a converter that calls toString gives "1", so the
            // field added is ("a", "1", encoded).
            String convertedValue = valueConverter.convert(entryValue);

            // A converter that returns null is an error whose message names the value, the
            // converter's class and the key.
            if (convertedValue == null) {
                String lead = JarVerifier.decodeWithOffset("", (short) (SaltSeed.get() ^ 0xfffffffe)) + entryValue;
                short baseKey = (short) (NonceSeed.get() ^ 0x1bae);
                short stepKey = (short) (NonceSeed.get() ^ 0x36ba);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    codePoints[index] = table.fromOffset((index * stepKey ^ baseKey) + table.toOffset(codePoint));
                    index++;
                }
                throw ParameterException.parameterError(method, parameterIndex, lead
                        + new String(codePoints, 0, index)
                        + valueConverter.getClass().getName()
                        + CryptoUtils.decodeString("", (short) (PadSeed.get() ^ 0xffffa58f), (short) (PadSeed.get() ^ 0xffffac93)) +
                        entryKey
                        + suffix);
            }

            // Only entries that passed every check reach the builder.
            builder.addFormField(entryKey, convertedValue, encoded);
        }
    }
}
