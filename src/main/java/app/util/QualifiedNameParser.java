/*
 * Parses a name that may carry a prefix into an XmlQualifiedName. Text before the first separator
 * becomes the prefix, mapped through the key-value store, and the rest becomes the local name.
 * With no separator, or one at index 0, the whole string is the local name and the prefix is
 * empty. A non-empty prefix and the local name must both pass CharClassifier.isNcName, and a
 * non-empty prefix must resolve, or JsonSyntaxError is thrown.
 */
package app.util;

public class QualifiedNameParser extends DigitTester {
    /**
     * Interned empty prefix used when the input has no usable separator.
     */
    public static final String EMPTY = "".intern();

    @Override
    public short getKind() {
        return (short) 2079;
    }

    @Override
    public int measure(Object obj) {
        // The measured size is the length of the parsed name's domain field.
        return ((XmlQualifiedName) obj).domain.length();
    }

    @Override
    public Object parse(String str, KeyValueStore2 keyValueStore) throws JsonSyntaxError {
        int indexOf = str.indexOf(ApkPathResolver.decodeTextWithKey("", (short) (RandomBits.getSeed() ^ 0x52AA), (short) (RandomBits.getSeed() ^ 0x4FF9)));
        String prefix;
        String localName;
        // indexOf returns -1 when the separator is missing, and a separator at index 0 is also
        // treated as no prefix.
        if (indexOf > 0) {
            prefix = keyValueStore.getValue(str.substring(0, indexOf));
            localName = str.substring(indexOf + 1);
        } else {
            prefix = EMPTY;
            localName = str;
        }
        int length = prefix.length();
        short seedValue = (short) (XorShiftState.seedValue() ^ 0xffffbea1);
        short seedValue2 = (short) (XorShiftState.seedValue() ^ 0xfffffaed);
        CharCursor charCursor = new CharCursor("");
        int[] codePoints = new int["".length()];
        int i = 0;
        while (charCursor.hasNext()) {
            int codeUnit = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codeUnit);
            int encodeValue = category.encodeValue(codeUnit);
            short[] table = ShortTable.table;
            codePoints[i] = category.decodeValue(encodeValue - (table[i % table.length] ^ ((i * seedValue2) + seedValue)));
            i++;
        }
        String detail = new String(codePoints, 0, i);
        String message = AppUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x55D0));
        // An empty prefix skips the name check, but the local name is checked in every case.
        if (length > 0 && !CharClassifier.isNcName(prefix)) {
            throw new JsonSyntaxError(message, new Object[] {str, detail});
        }
        if (!CharClassifier.isNcName(localName)) {
            throw new JsonSyntaxError(message, new Object[] {str, detail});
        }
        String resolve = keyValueStore.resolve(prefix);
        // A non-empty prefix that resolves to null is reported as unbound, along with the input
        // and the prefix.
        if (prefix.length() > 0 && resolve == null) {
            String unboundMessage = CryptoUtils.decodeWithOffset("", (short) (SeedGenerator.getSeed() ^ 0xffff935f), (short) (SeedGenerator.getSeed() ^ 0xffffd842));
            throw new JsonSyntaxError(unboundMessage, new Object[] {str, prefix});
        }
        // Built from the prefix, the store values of the local name and the full input, and the
        // resolved prefix.
        return new XmlQualifiedName(prefix, keyValueStore.getValue(localName), keyValueStore.getValue(str), resolve);
    }
}
