/*
 * Handler for string values identified by type code 2079. validate accepts a value only if the
 * given key-value store holds that exact string, and throws JsonSyntaxError otherwise. parse
 * returns the input unchanged when CharClassifier accepts it as XML text. In every other case
 * parse throws JsonSyntaxError, with the input as the first message argument.
 */
package app.util;

public class StringTypeHandler extends DigitTester {
    @Override
    public short getTypeCode() {
        return 2079;
    }

    @Override
    public void validate(Object value, KeyValueStore2 expectedResult) throws JsonSyntaxError {
        // The cast fails with ClassCastException for any non-null value that is not a String.
        if (!expectedResult.hasValue((String) value)) {
            Object[] objArr = {value};
            String message = TextDecoder.decode("", (short) (SeedGenerator.getSeed() ^ -14250));
            throw new JsonSyntaxError(message, objArr);
        }
    }

    @Override
    public Object parse(String input, KeyValueStore2 result) throws JsonSyntaxError {
        // The accepted input is returned as is, with no copy or conversion.
        if (CharClassifier.isXmlText(input)) {
            return input;
        }
        // This and every later line run only for rejected input, so this method never returns
        // normally past here.
        Object[] objArr = new Object[2];
        objArr[0] = input;
        short seedInt = (short) (SeededRandom.nextInt() ^ -26780);
        short seedInt2 = (short) (SeededRandom.nextInt() ^ -20726);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int num = 0;
        while (cursor.hasNext()) {
            int charLong = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(charLong);
            iArr[num] = decoder.decodeValue((num * seedInt2 ^ seedInt) + decoder.encodeValue(charLong));
            num++;
        }
        objArr[1] = new String(iArr, 0, num);
        String message = CryptoUtils.decodeWithKeyPair("",
                (short) (XorShiftState.seedValue() ^ -9024), (short) (XorShiftState.seedValue() ^ -14323));
        throw new JsonSyntaxError(message, objArr);
    }
}
