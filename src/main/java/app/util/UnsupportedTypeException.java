/*
 * Exception whose message names the unsupported class between a prefix and a suffix built from
 * seeded keys.
 */
package app.util;

public class UnsupportedTypeException extends ConfigException2 {
    public UnsupportedTypeException(Class<?> type) {
        super(describe(type));
    }

    // Joins the decoded prefix, the type and the decoded suffix into the message.
    private static String describe(Class<?> type) {
        // append(Object) uses Class.toString, which gives text such as "class X" or "interface X",
        // and a null type appends "null".
        StringBuilder builder = new StringBuilder()
                .append(AppUtils.decodeStringWithKey("",
                        (short) (KeyProviderE.seed() ^ 0x475b))).append(type);
        short key = (short) (SeedProvider.seedValue() ^ 0x7b0a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            // Each character is shifted by three times the key plus its index.
            codes[i] = decoder.decodeValue(key + key + key + i + decoder.encodeValue(ch));
            i++;
        }
        return builder.append(new String(codes, 0, i)).toString();
    }
}
