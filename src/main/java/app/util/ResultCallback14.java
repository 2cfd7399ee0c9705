/*
 * Reports action results to Logger3. onSuccess logs a tag and message produced by two decoder
 * calls. onFailure assembles both strings itself from code points shifted by key-derived offsets,
 * then makes the same kind of call with 0 as the third argument.
 */
package app.util;

public class ResultCallback14 implements ResultCallback2 {
    public final DeviceReporter reporter;

    public ResultCallback14(DeviceReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSuccess(int actionCode, Object result) {
        Logger3.log(PairKeyDecoder.decode("", (short) (KeyRoot.value() ^ 0xffffb7f9),
                (short) (KeyRoot.value() ^ 0xffffd5e0)),
                KeyDecoder.decode("", (short) (KeyPad.value() ^ 0x4ce5)), 0);
    }

    @Override
    public void onFailure(int actionCode, int errorCode, String errorMsg) {
        // Each tag character is lowered by key XOR its position, so the offset differs from one
        // character to the next.
        short key = (short) (KeySeed.value() ^ 0xffff9f1c);
        int[] codes = new int["".length()];
        GlyphReader reader = new GlyphReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.fromCode(codec.toCode(codePoint) - (key ^ count));
            count++;
        }
        String tag = new String(codes, 0, count);
        short base = (short) (KeyOffset.value() ^ 0xfffffcef);
        short step = (short) (KeyOffset.value() ^ 0xfffff559);
        int[] messageCodes = new int["".length()];
        GlyphReader messageReader = new GlyphReader("");
        int messageCount = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // Java evaluates messageCount * step ^ base as (messageCount * step) ^ base, so at
            // position 2 the offset is (2 * step) ^ base.
            messageCodes[messageCount] = codec.fromCode(codec.toCode(codePoint) - (messageCount * step ^ base));
            messageCount++;
        }
        Logger3.log(tag, new String(messageCodes, 0, messageCount), 0);
    }
}
