/*
 * Subclass of BundleBuilder3 that is fixed to one set of constructor arguments: a label built by
 * decodeLabel, a second derived string and ResourceIds.defaultChannel. It also exposes a channel
 * id that is computed once, when the class loads.
 */
package app.util;

public final class DefaultChannel extends BundleBuilder3 {

    public static final String DEFAULT_CHANNEL_ID;

    static {
        // key comes from SaltSeed XORed with a mask taken from StepSeed, and is truncated to a
        // short.
        int mask = StepSeed.value() ^ 0xba0109cb;
        short key = (short) (SaltSeed.value() ^ mask);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The index of each code point is lowered by three times key plus its position i, so
            // the shift grows by one for each character.
            chars[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + i));
            i++;
        }
        DEFAULT_CHANNEL_ID = new String(chars, 0, i);
    }

    public DefaultChannel() {
        // decodeLabel can run before the super() call because it is static and reads no instance
        // state.
        super(decodeLabel(),
                StringScrambler.restore("", (short) (MaskSeed.value() ^ 0xffff9a98), (short) (MaskSeed.value() ^ 0xffffa613)),
                ResourceIds.defaultChannel);
    }

    // Decodes the first argument handed to the superclass constructor.
    private static String decodeLabel() {
        short key = (short) (KeySeed.value() ^ 0xffffc6c1);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The shift is key plus position, so the same input character gives a different output
            // at each position.
            chars[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + i));
            i++;
        }
        return new String(chars, 0, i);
    }
}
