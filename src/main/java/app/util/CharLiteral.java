/*
 * Tree node holding one character value, stored as an int code point, that renders itself as
 * pattern text and matches a single character. toPatternString chooses the text by the node's
 * kind: kind 8 and kind 0 are handled, and any other kind yields null. In kind 0, several control
 * characters map to strings built at run time from seed-derived keys, ten pattern metacharacters
 * get the computed prefix s_x, code points of 65536 and above become a prefixed hex form, and
 * everything else is returned as itself. matchesChar supports only kind 0.
 */
package app.util;

import java.io.Serializable;

public class CharLiteral extends TreeNodeBase implements Serializable {
    public static final long serialVersionUID = -4394272816279496989L;

    /**
     * Code point, not limited to the char range; values of 65536 and above are rendered in hex in
     * kind 0.
     */
    public int value;

    public CharLiteral(int shape, int c) {
        super(shape);
        this.value = c;
    }

    @Override
    public String toPatternString(int s) {
        // Prefix put before metacharacters and kind 8 values; it is rebuilt on every call from two
        // keys derived from SessionSeedSource.
        final String s_x = SeedDecoder.decodeWithKeys("", (short) (SessionSeedSource.getSeed() ^ 0x1287),
                (short) (SessionSeedSource.getSeed() ^ 0x5750));
        switch (this.kind) {
            case 8:
                // The shared EMPTY_NODE and ANY_NODE instances are written without the prefix.
                if (this != EMPTY_NODE && this != ANY_NODE) {
                    return s_x + (char) value;
                }
                return "" + (char) value;
            case 0:
                // Tab, newline, form feed, carriage return and escape each return a string
                // produced by its own decoding routine or character loop keyed from a seed source,
                // rather than the raw control character.
                switch (value) {
                    case '\t':
                        return AppUtils.decodeString("", (short)
                                (0xFFFFBAEC ^ MersenneTwister.getSeedInt()));
                    case '\n':
                        final String h_i = "";
                        final short key = (short) (0xFFFF88BC ^ AppSeedSource.getSeed());

                        final short key_i_12 = (short) (0xFFFFFD0B ^ AppSeedSource.getSeed());

                        final StringBuilder builder12 = new StringBuilder(h_i.length());
                        int _i = 0;

                        // Each character of the literal is classified by CharDecoder.kindOf and
                        // shifted by a key that also grows with its position _i.
                        final CharCursor cursor12 = new CharCursor(h_i);
                        while (cursor12.hasNext()) {
                            final int c = cursor12.nextChar();
                            final CharDecoder decoder12 = CharDecoder.kindOf(c);
                            final int decoded = decoder12.encodeValue(c);
                            builder12.appendCodePoint(decoder12.decodeValue(_i + decoded + (key + (key_i_12))));
                            _i++;
                        }

                        final String hl_i = builder12.toString();

                        return hl_i;
                    case '\f':
                        final String D_x = "";
                        final short key_x = (short) (0xFFFFECA1 ^ MersenneTwister.getSeedInt());

                        final StringBuilder builder1 = new StringBuilder(D_x.length());
                        int _x_i = 0;

                        final CharCursor cursor1 = new CharCursor(D_x);
                        while (cursor1.hasNext()) {
                            final int c = cursor1.nextChar();
                            final CharDecoder decoder1 = CharDecoder.kindOf(c);
                            final int decoded = decoder1.encodeValue(c);
                            builder1.appendCodePoint(decoder1.decodeValue(key_x + ((key_x + key_x) + (_x_i + decoded))));
                            _x_i++;
                        }

                        final String hl_i1 = builder1.toString();

                        return hl_i1;
                    case '\r':
                        final String M_i = "";
                        final short key_i = (short) (0xFFFF9819 ^ ConfigSeedSource.getSeed());

                        final StringBuilder builder_i = new StringBuilder(M_i.length());
                        int __i = 0;

                        final CharCursor cursor_i = new CharCursor(M_i);
                        while (cursor_i.hasNext()) {
                            final int c = cursor_i.nextChar();
                            final CharDecoder decoder_i = CharDecoder.kindOf(c);
                            final int decoded = decoder_i.encodeValue(c);
                            // This variant also mixes in a KeyTable entry picked by position
                            // modulo the table length, so the index wraps around.
                            final short k = KeyTable.table[__i % KeyTable.table.length];
                            builder_i.appendCodePoint(decoder_i.decodeValue((k ^ (key_i + key_i + __i)) + decoded));
                            __i++;
                        }

                        final String hl_i_ = builder_i.toString();

                        return hl_i_;
                    case '\033':
                        return StringDecoderC.decodeWithTable("", (short)
                                (0xFFFFD4A1 ^ AppSeedSource.getSeed()));
                    // These ten characters get the s_x prefix in front of the bare character.
                    case '+':
                    case '*':
                    case ')':
                    case '(':
                    case '|':
                    case '{':
                    case '[':
                    case '\\':
                    case '?':
                    case '.':
                        return s_x + (char) value;
                }
                // Code points beyond the 16-bit range cannot be cast to one char without losing
                // bits, so they are written as hex instead.
                if (value >= 65536) {
                    final String h_t = "";
                    final short key_t = (short) (SessionSeedSource.getSeed() ^ 0x4013);

                    final StringBuilder builder_t = new StringBuilder(h_t.length());
                    int __t = 0;

                    final CharCursor cursor_t = new CharCursor(h_t);
                    while (cursor_t.hasNext()) {
                        final int c = cursor_t.nextChar();
                        final CharDecoder decoder_t = CharDecoder.kindOf(c);
                        final int decoded = decoder_t.encodeValue(c);
                        builder_t.appendCodePoint(decoder_t.decodeValue(decoded - (key_t + key_t + __t)));
                        __t++;
                    }

                    // Example: 0x10FFFF gives the hex digits 10ffff, exactly six, so the kept tail
                    // is just those digits and the built prefix is dropped.
                    String hex = builder_t.toString() + Integer.toHexString(value);

                    // Keeps the last six characters of the prefixed hex form.
                    return StringDecoderC.decodeWithShift("", (short) (XorShiftState.seedValue() ^ 0xFFFF8E7A))
                            + hex.substring(hex.length() - 6, hex.length());
                } else {
                    // Values below 65536 not listed above, including other control characters, are
                    // returned as the bare character.
                    return "" + (char) value;
                }
        }
        // Kinds other than 0 and 8 fall through to null.
        return null;
    }

    @Override
    public boolean matchesChar(int s) {
        // Only kind 0 compares values; for example a node with value 97 matches only s equal to
        // 97.
        if (this.kind == 0) {
            return s == value;
        }
        // Any other kind throws, with the kind number appended to the message.
        throw new RuntimeException(CryptoUtils.decodeWithOffset("", (short)
                        (BuildSeedSource.nextInt() ^ 0xFFFFB256),
                (short) (BuildSeedSource.nextInt() ^ 0xFFFFAE39)) + this.kind);
    }

    @Override
    public int getCharValue() {
        return value;
    }

}
