/*
 * Session callback whose handlers each log a tag and a message built at run time, and do no other
 * session work. Every text comes from a decoding helper or an inline loop, keyed by a seed source
 * value XORed with a constant, so the logged words change if any seed source changes. LABEL is
 * built once when the class loads, and openSession logs and then returns null.
 */
package app.util;

public class FirestoreShutdownHandler implements SessionCallback {
    public static final String LABEL;

    static {
        int seed = AppSeedSource.getSeed() ^ (0x7cf8cab2 ^ 0xe192b5cd);
        LABEL = StringDecoderA.decodeString("",
                (short) (MaskSeedSource.getSeed() ^ (0x4bba185b ^ 0xb445a900)), (short) (MaskSeedSource.getSeed() ^ seed));
    }

    @Override
    public void onPrepared(TerminationListener listener) {
        Logger3.log(StringDecoderA2.decodeStringWithKey("", (short) (TextSeedSource.getSeed() ^ 0x259b)), StringDecoderC.decodeStringOffset("", (short) (KeySeedSource.getSeed() ^ 0xffff971d)), 0);
    }

    @Override
    public ConnectionState openSession() {
        short key = (short) (SaltSeedSource.getSeed() ^ 0xffffbd86);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        // Decodes the tag one code point at a time.
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is reduced by the key XORed with its position, so position 3
            // subtracts key ^ 3, and is then re-encoded with the same codec.
            codePoints[i] = codec.encode(codec.decode(codePoint) - (key ^ i));
            i++;
        }
        Logger3.log(new String(codePoints, 0, i),
                StringDecoderA.decodeWithOffsets("", (short) (KeySeedSource.getSeed() ^ 0xffffaa99), (short) (KeySeedSource.getSeed() ^ 0xffff92d2)), 0);

        // No ConnectionState is produced; callers receive null.
        return null;
    }

    @Override
    public void onCancelled() {
        Logger3.log(JarVerifier.decodeWithDoubleKey("", (short) (CipherSeedSource.getSeed() ^ 0xc13)), JarVerifier.decodeWithTable("", (short) (CipherSeedSource.getSeed() ^ 0x4712)), 0);
    }

    @Override
    public void onReset() {
        short shift = (short) (BuildSeedSource.getSeed() ^ 0xffffd2b6);
        short offset = (short) (BuildSeedSource.getSeed() ^ 0xffff8ab5);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        // Decodes the tag one code point at a time.
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The net change at position i is offset - shift - i, so each later code point is
            // lowered by one more than the one before.
            codePoints[i] = codec.encode(codec.decode(codePoint) - (shift + i) + offset);
            i++;
        }
        Logger3.log(new String(codePoints, 0, i),
                StringDecoderC.decodeStringShift("", (short) (TextSeedSource.getSeed() ^ 0x24a5)), 0);
    }

    @Override
    public void onFinished(TerminationListener listener) {
        String tag = ApkPathResolver.decodeTextWithKey("", (short) (MaskSeedSource.getSeed() ^ 0xfffff7f6),
                (short) (MaskSeedSource.getSeed() ^ 0xfffffe9e));
        short offset = (short) (MersenneTwister.getSeedInt() ^ 0xffff84f8);
        short step = (short) (MersenneTwister.getSeedInt() ^ 0xffffd743);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        // Decodes the message one code point at a time against the key table.
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] keys = ShortKeyTable.KEYS;
            // Java binds * and + before ^, so the amount subtracted is table[i % length] ^ (i *
            // step + offset); the table index wraps when the message is longer than the table.
            codePoints[i] = codec.encode(decoded - (keys[i % keys.length] ^ i * step + offset));
            i++;
        }
        // The tag comes from the helper call and the message from the loop.
        Logger3.log(tag, new String(codePoints, 0, i), 0);
    }

}
