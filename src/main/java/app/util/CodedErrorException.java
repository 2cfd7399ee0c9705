/*
 * An exception with fixed code 4 that also carries a caller-supplied string. The superclass gets
 * its message from decodeMessage, and the constructor argument is kept apart for getDetail.
 */
package app.util;

public class CodedErrorException extends CodedException4 {
    public final String message;

    public CodedErrorException(String str) {
        // decodeMessage is static because no instance field can be read before super returns. The
        // code is always 4 for this type.
        super(4, decodeMessage());
        this.message = str;
    }

    // Builds the message before the superclass constructor runs.
    private static String decodeMessage() {
        short s = (short) (KeyProviderC.getKey() ^ (-7169));
        short s1 = (short) (KeyProviderC.getKey() ^ (-22998));
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            int encodeValue = category.encodeValue(c);
            short[] table = ShortTable.table;
            codePoints[i] = category.decodeValue(encodeValue - (table[i % table.length] ^ ((i * s1) + s)));
            i++;
        }
        return new String(codePoints, 0, i);
    }

    /**
     * Returns the constructor argument, not the message handed to the superclass, so the two can
     * differ.
     */
    public String getDetail() {
        return this.message;
    }
}
