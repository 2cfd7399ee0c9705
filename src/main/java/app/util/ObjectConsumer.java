/*
 * A visitor that hands a fixed payload to each handler it visits. It formats itself as the
 * payload's text placed between a prefix and a suffix that are built at run time.
 */
package app.util;

public class ObjectConsumer implements Visitor<Handler2> {
    public final Payload target;

    public ObjectConsumer(Payload payload) {
        this.target = payload;
    }

    @Override // app.util.Visitor
    public void accept(Handler2 handler2) {
        handler2.process(this.target);
    }

    public String toString() {
        // String.valueOf turns a null payload into the text "null" instead of throwing.
        String valueOf = String.valueOf(this.target);
        // The builder is presized to the payload text's length plus a fixed margin.
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 19);
        short prefixSeed = (short) (SeededRandom.nextInt() ^ 0xffff85df);
        int[] prefixChars = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int nextChar = prefixCursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            int code = kindOf.encodeValue(nextChar);
            short[] sArr = ShortTable.table;
            // Each prefix character is shifted by the table entry at its position modulo the table
            // length, XORed with twice the seed plus the position, then added to the character's
            // encoded value.
            prefixChars[prefixLength] = kindOf.decodeValue((sArr[prefixLength % sArr.length] ^ (prefixSeed + prefixSeed + prefixLength)) + code);
            prefixLength++;
        }
        StringBuilder append = sb.append(new String(prefixChars, 0, prefixLength)).append(valueOf);
        short suffixSeed = (short) (SeedSource.value() ^ 0xffff9508);
        int[] suffixChars = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int suffixLength = 0;
        while (suffixCursor.hasNext()) {
            int nextChar = suffixCursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            // The suffix uses its own shift, three times its seed plus the position added to the
            // encoded value, with no table lookup.
            suffixChars[suffixLength] = kindOf.decodeValue(suffixSeed + suffixSeed + suffixSeed + suffixLength + kindOf.encodeValue(nextChar));
            suffixLength++;
        }
        return append.append(new String(suffixChars, 0, suffixLength)).toString();
    }
}
