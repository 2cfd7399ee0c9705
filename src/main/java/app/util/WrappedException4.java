/*
 * A checked exception that wraps any Throwable, keeping it as the cause and putting a prefix
 * before its message.
 */
package app.util;

public class WrappedException4 extends Exception {

    public WrappedException4(Throwable t){
        super(prefix(t), t);
    }

    /**
     * Builds the prefix from AppSeedSource's seed mixed with a constant and each index.
     * t.getMessage() is appended as it is, so a null message shows up as the text null.
     */
    private static String prefix(Throwable t) {
        short key = (short) (AppSeedSource.getSeed() ^ 0xffffa610);
        int[] chars = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forChar(codePoint);
            chars[count] = mapper.fromCode(key + count + mapper.toCode(codePoint));
            count++;
        }
        return new String(chars, 0, count) + t.getMessage();
    }

}
