/*
 * Parser that turns input text into a DecimalNumber. A NumberFormatException is converted into a
 * JsonSyntaxError whose arguments are the rejected input and a second message text.
 */
package app.util;

public class NumberParser extends VersionHandler {
    @Override
    public Object parse(String input, KeyValueStore2 options) throws JsonSyntaxError {
        try {
            return new DecimalNumber(input, true);
        } catch (NumberFormatException ex) {
            // Message arguments: index 0 holds the rejected input, and index 1 holds the text
            // built below.
            Object[] iArr = new Object[2];
            iArr[0] = input;
            short s = (short) (KeyProviderC.getKey() ^ 0xffffd085);
            int[] iArr2 = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int charIndex = cursor.nextChar();
                Utf8Category of2 = Utf8Category.kindOf(charIndex);
                int encoded = of2.encodeValue(charIndex);
                iArr2[i] = of2.decodeValue((KeyTable.table[i % KeyTable.table.length] ^ s + s + i)
                        + encoded);
                i++;
            }
            iArr[1] = new String(iArr2, 0, i);
            // Only the input and the built text are passed on; the NumberFormatException itself is
            // not attached to the error.
            throw new JsonSyntaxError(LegacyUtils.decodeStringOffset("", (short)(SeededRandom.nextInt() ^ 0xffffe835)), iArr);
        }
    }
}
