/*
 * Collects log entries as JSON objects in one static array shared by all callers and renders a
 * summary of it as a JSON string. logMessage creates the array on first use and appends to it,
 * describeReport reads it, and reset drops it so the next message starts a fresh array.
 */
package app.util;

import android.text.TextUtils;

public class LogReporter {
    /**
     * Null until the first logMessage and again after reset; describeReport chooses its output by
     * this null check.
     */
    public static JsonArrayNode reporter;

    /**
     * The same property name is written in both cases; its value comes from one of two strings
     * depending on whether the array exists, and only when it exists is the array itself added
     * under a second name.
     */
    public static String describeReport() {
        JsonObjectNode describe = new JsonObjectNode();
        JsonArrayNode current = LogReporter.reporter;
        short key = (short) (SaltSource.value() ^ 0x490d);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[i] = category.decodeValue(key + key + key + i + category.encodeValue(ch));
            i++;
        }
        String propertyName = new String(codes, 0, i);
        if (current != null) {
            short first = (short) (MaskSource.value() ^ 0xffff9bb9);
            short second = (short) (MaskSource.value() ^ 0xffffcc85);
            int[] valueCodes = new int["".length()];
            CharCursor valueCursor = new CharCursor("");
            int valueIndex = 0;
            while (valueCursor.hasNext()) {
                int ch = valueCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                valueCodes[valueIndex] = category.decodeValue(first + valueIndex + category.encodeValue(ch) + second);
                valueIndex++;
            }
            describe.addProperty(propertyName, new String(valueCodes, 0, valueIndex));
            JsonArrayNode entries = LogReporter.reporter;
            short listKey = (short) (OffsetSource.value() ^ 0xffffe955);
            int[] listCodes = new int["".length()];
            CharCursor listCursor = new CharCursor("");
            int listIndex = 0;
            while (listCursor.hasNext()) {
                int ch = listCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                listCodes[listIndex] = category.decodeValue(listKey + listIndex + category.encodeValue(ch));
                listIndex++;
            }
            describe.add(new String(listCodes, 0, listIndex), entries);
        } else {
            describe.addProperty(propertyName, PairDecoder.decode("", (short) (ShiftSource.value() ^ 0xfffff47f), (short) (ShiftSource.value() ^ 0xffffac69)));
        }
        return describe.toString();
    }

    /**
     * A null or empty key is left out of the entry, while the message property is written every
     * time.
     */
    public static void logMessage(String key, String message) {
        if (reporter == null) {
            reporter = new JsonArrayNode();
        }
        JsonObjectNode entry = new JsonObjectNode();
        if (!TextUtils.isEmpty(key)) {
            entry.addProperty(TextDecoder.decode("", (short) (SeedSource.value() ^ 0xffffe4d9)), key);
        }
        entry.addProperty(CharDecoder.decode("", (short) (SeedSource.value() ^ 0xfffff68f)), message);
        reporter.add(entry);
    }

    /**
     * Drops every collected entry; the next describeReport takes the no-array branch until
     * logMessage runs again.
     */
    public static void reset() {
        reporter = null;
    }
}
