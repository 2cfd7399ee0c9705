/*
 * Refuses to create instances: instantiate always throws UnsupportedOperationException, with a
 * message made of a prefix built from seeded values followed by the requested type.
 */
package app.util;

public class ThrowingFallback extends ReflectionHelper {
    @Override
    public <T> T instantiate(Class<T> type) {
        StringBuilder stringBuilder = new StringBuilder();
        short key = (short) (RandomBits.getSeed() ^ 0xffffcd2d);
        short step = (short) (RandomBits.getSeed() ^ 0xffffde87);
        // Decodes the exception message.
        int[] codePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int index = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            codePoints[index] = category.decodeValue(category.encodeValue(nextChar) - (index * step ^ key));
            index++;
        }
        // The type goes after the prefix, so the message names the class that could not be built.
        throw new UnsupportedOperationException(stringBuilder.append(new String(codePoints, 0, index)).append(type).toString());
    }
}
