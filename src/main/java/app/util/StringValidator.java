/*
 * Checks a string value and removes it from the store once it passes. When the store is enabled,
 * the check is CharProperties.isIdentifierStartSequence; otherwise it is isIdentifierString. A
 * failing value throws JsonSyntaxError with the value as its only argument.
 */
package app.util;

public class StringValidator extends EntryValidator {

    @Override
    public void onValue(String value, KeyValueStore2 manager) throws JsonSyntaxError {
        if (manager.isEnabled()) {
            if (!CharProperties.isIdentifierStartSequence(value)) {
                // The rejected value is passed as the message argument.
                Object[] args = {value};
                short key = (short) (KeySource.value() ^ 0xffffd6a3);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharShifter shifter = CharShifter.of(codePoint);
                    codes[count] = shifter.fromValue(shifter.toValue(codePoint) - (key + count));
                    count++;
                }
                String message = new String(codes, 0, count);
                throw new JsonSyntaxError(message, args);
            }
        } else {
            if (!CharProperties.isIdentifierString(value)) {
                Object[] args = {value};
                String message = LiteralDecoder.unscramble("", (short) (NoiseSource.value() ^ 0xffffe216),
                        (short) (NoiseSource.value() ^ 0xffffb85d));
                throw new JsonSyntaxError(message, args);
            }
        }
        // Reached only after the check passes, so a rejected value stays in the store.
        manager.remove(value);
    }

}
