/*
 * Immutable pair of ByteString2 values used as a key. Equality and hashing cover both parts, and
 * the combined length is computed once in the constructor. The static block builds seven
 * ByteString2 constants at class load. Their strings come either from helper decoders or from
 * inline loops that pass each code point through CodePointCodec with seed-derived shorts. toString
 * builds its format template the same way and fills it with the two parts' display values.
 */
package app.util;

/**
 * Pair of two {@link ByteString2}s with a precomputed combined length.
 */
public final class PairKey {
    public static final ByteString2 KEY_ZERO =
            ByteString2.of(AppUtils.decodeString("", (short) (XorShiftState.seedValue()
                    ^ 0xffffd19a)));
    public static final ByteString2 KEY_ONE;
    public static final ByteString2 KEY_TWO;
    public static final ByteString2 KEY_THREE;
    public static final ByteString2 KEY_FOUR;
    public static final ByteString2 KEY_FIVE;
    public static final ByteString2 KEY_SIX;

    public final ByteString2 first;
    public final ByteString2 second;
    /**
     * Integer.SIZE (32) plus both byte sizes, so parts of 3 and 5 bytes give 40.
     */
    public final int length;

    static {
        // The keys are decoded from obfuscated strings.
        short s = (short) (KeyProviderE.getKeySeed() ^ 0x22c2);
        short s1 = (short) (KeyProviderE.getKeySeed() ^ 0x4423);
        // Sized to the input's char count. A string never has more code points than chars, so
        // every loop result fits and i gives the used length.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] keys = XorTable.KEYS;
            // Because ^ binds more loosely than +, this computes keys[i % keys.length] ^ (s + s +
            // i * s1) and then adds the decoded value before encoding.
            codes[i] = codec.encode((keys[i % keys.length] ^ s + s + i * s1) + value);
            i++;
        }
        KEY_ONE = ByteString2.of(new String(codes, 0, i));
        short s2 = (short) (XorShiftState.seedValue() ^ 0xffff90ca);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int i1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            // Shifts each decoded code point by the seed XOR its position.
            codes1[i1] = codec.encode((s2 ^ i1) + codec.decode(codePoint));
            i1++;
        }
        KEY_TWO = ByteString2.of(new String(codes1, 0, i1));
        KEY_THREE =
                ByteString2.of(ApkPathResolver.decodeText("", (short) (XorShiftState.seedValue()
                        ^ 0xfffff87d)));
        short s3 = (short) (KeyProviderE.getKeySeed() ^ 0x5e4b);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            // Subtracts a shift that grows by one with each position.
            codes2[i2] = codec.encode(codec.decode(codePoint) - (s3 + i2));
            i2++;
        }
        KEY_FOUR = ByteString2.of(new String(codes2, 0, i2));
        KEY_FIVE =
                ByteString2.of(StringDecoderC.decodeStringPair("", (short) (SeedGenerator.getSeed()
                                ^ 0xffffa07e),
                        (short) (SeedGenerator.getSeed() ^ 0xffffce6c)));
        short s4 = (short) (SeededRandom.nextInt() ^ 0xffffec2e);
        short s5 = (short) (SeededRandom.nextInt() ^ 0xffffc67f);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int i3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            // Shifts each code point by two seeds drawn from SeededRandom plus its position.
            codes3[i3] = codec.encode(s4 + i3 + codec.decode(codePoint) - s5);
            i3++;
        }
        KEY_SIX = ByteString2.of(new String(codes3, 0, i3));
    }

    public PairKey(String first, String second) {
        this(ByteString2.of(first), ByteString2.of(second));
    }

    public PairKey(ByteString2 first, String second) {
        this(first, ByteString2.of(second));
    }

    /**
     * Stores both parts as given without null checks, so equals and hashCode would throw for a
     * null part.
     */
    public PairKey(ByteString2 first, ByteString2 second) {
        this.first = first;
        this.second = second;
        length = Integer.SIZE + first.byteSize() + second.byteSize();
    }

    @Override
    public boolean equals(Object o) {
        // Also returns false for null, since null is never an instance.
        if (!(o instanceof PairKey)) {
            return false;
        }

        PairKey other = (PairKey) o;
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {
        // The order of the parts affects the result, so (a, b) and (b, a) usually hash differently
        // even though each part counts once.
        int result = 17;
        result = 31 * result + first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The two display values become the format arguments for the template built below.
        Object[] args = {first.displayValue(), second.displayValue()};
        short s = (short) (KeyProviderC.getKeySeed() ^ 0xffffc552);
        short s1 = (short) (KeyProviderC.getKeySeed() ^ 0xffffd8d0);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            codes[i] = codec.encode(codec.decode(codePoint) - (s + i) - s1);
            i++;
        }
        return String.format(new String(codes, 0, i), args);
    }
}
