/*
 * Accumulates form pairs as bytes in a Buffer3. Pairs are separated by '&' (38), and each name is
 * joined to its value by '=' (61). Names and values are escaped by HttpUrl.canonicalize using
 * escape sets computed at run time. build hands the accumulated bytes to a RequestBody that
 * carries the ESCAPER content type, so it should be called after all pairs are added.
 */
package app.util;

public final class FormBodyBuilder {
    /**
     * The ContentType that build attaches to the body.
     */
    public static final ContentType ESCAPER = ContentType.parse(StringDecoderC.decodeWithSeeds("", (short) (RandomBits.getSeed() ^ 0x249a), (short) (RandomBits.getSeed() ^ 0x2429)));
    public final Buffer3 buffer;

    public FormBodyBuilder() {
        this.buffer = new Buffer3();
    }

    public FormBodyBuilder addParam(String name, String str) {
        Buffer3 buffer;
        char c;
        // The first pair is written with no separator, and each later pair is preceded by '&';
        // with plain names, adding a=1 and then b=2 yields a=1&b=2.
        if (this.buffer.size() > 0) {
            buffer = this.buffer;
            c = 38;
        } else {
            // addParam passes false as the first flag where addEncodedParam passes true; otherwise
            // the calls match.
            HttpUrl.canonicalize(this.buffer, name, 0, name.length(), CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffff98e0), (short) (MersenneTwister.getSeedInt() ^ 0xffffa409)), false, true, true);
            this.buffer.writeByte(61);
            HttpUrl.canonicalize(this.buffer, str, 0, str.length(), StringDecoderB.decodeTextWithKey("", (short) (SeededRandom.nextInt() ^ 0xfffffddc), (short) (SeededRandom.nextInt() ^ 0xffffa45b)), false, true, true);
            return this;
        }
        buffer.writeByte(c);
        HttpUrl.canonicalize(this.buffer, name, 0, name.length(), CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffff98e0), (short) (MersenneTwister.getSeedInt() ^ 0xffffa409)), false, true, true);
        this.buffer.writeByte(61);
        HttpUrl.canonicalize(this.buffer, str, 0, str.length(), StringDecoderB.decodeTextWithKey("", (short) (SeededRandom.nextInt() ^ 0xfffffddc), (short) (SeededRandom.nextInt() ^ 0xffffa45b)), false, true, true);
        return this;
    }

    public FormBodyBuilder addEncodedParam(String name, String str) {
        // This uses the same separator rule as addParam, so the two methods can be mixed in any
        // order.
        if (this.buffer.size() > 0) {
            this.buffer.writeByte(38);
        }
        Buffer3 buffer = this.buffer;
        int length = name.length();
        short seedValue = (short) (SeedProvider.seedValue() ^ 0xffff95ba);
        short seedValue2 = (short) (SeedProvider.seedValue() ^ 0xffffe7be);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category cc = Utf8Category.kindOf(c);
            int encoded = cc.encodeValue(c);
            short[] table = ShortTable.table;
            // The escape set is rebuilt on each call; with table entry 6, seedValue 1, seedValue2
            // 2 and i 1, a character moves back by 6^(2+1) = 5.
            codePoints[i] = cc.decodeValue(encoded - (table[i % table.length] ^ (i * seedValue2 + seedValue)));
            i++;
        }
        HttpUrl.canonicalize(buffer, name, 0, length, new String(codePoints, 0, i), true, true, true);
        this.buffer.writeByte(61);
        HttpUrl.canonicalize(this.buffer, str, 0, str.length(), AppUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb2cb)), true, true, true);
        return this;
    }

    public RequestBody build() {
        // The body is built from the buffer's current bytes, which include every pair added so
        // far.
        return RequestBody.createFromSource(ESCAPER, this.buffer.readByteString());
    }
}
