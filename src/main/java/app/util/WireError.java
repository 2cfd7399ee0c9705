/*
 * Creates a BundleBuilder3 from two strings rebuilt at construction time and the success layout
 * resource. A separate static label is rebuilt once when the class loads.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class WireError extends BundleBuilder3 {
    public static final String label;

    static {
        // The constant is folded from two literals and XORed with the DecodeSeed value, then
        // combined with the DecodeOffset value below.
        int key = DecodeSeed.value() ^ (0x1bbcd926 ^ 0x58b88f0);
        label = TextDecoder.unmask("", (short) (DecodeOffset.value() ^ key));
    }

    public WireError() {
        // Static helpers are needed here because instance methods cannot run before the super
        // constructor call.
        super(decodeFirst(), decodeSecond(), R.layout.success);
    }

    // Decodes the first argument passed to the parent constructor
    private static String decodeFirst() {
        short key = (short) (DecodePad.value() ^ 0xffffc63d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point is shifted back by the key plus its position.
            codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count));
            count++;
        }
        return new String(codes, 0, count);
    }

    // Decodes the second argument passed to the parent constructor
    private static String decodeSecond() {
        short key = (short) (DecodeSeed.value() ^ 0xffffe33d);
        short step = (short) (DecodeSeed.value() ^ 0xffffd29b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Multiplication binds before XOR, so the added shift is (position * step) ^ key.
            codes[count] = mapper.fromValue((count * step ^ key) + mapper.toValue(codePoint));
            count++;
        }
        return new String(codes, 0, count);
    }
}
