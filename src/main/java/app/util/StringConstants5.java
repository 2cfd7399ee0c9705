package app.util;

/**
 * String constants that are decoded once when the class is loaded.
 */
public final class StringConstants5 {

    /**
     * Each of the 132 fields is a blank final, so the compiler requires the static initializer
     * below to assign each one exactly once; a new field without an assignment there, or with two,
     * will not compile. Because the values are not compile-time constants, other classes do not
     * inline them; every read goes through this class and triggers its initialization first.
     */
    public static final String decodedText01;
    public static final String decodedText02;
    public static final String decodedText03;
    public static final String decodedText04;
    public static final String decodedText05;
    public static final String decodedText06;
    public static final String decodedText07;
    public static final String decodedText08;
    public static final String decodedText09;
    public static final String decodedText10;
    public static final String decodedText11;
    public static final String decodedText12;
    public static final String decodedText13;
    public static final String decodedText14;
    public static final String decodedText15;
    public static final String decodedText16;
    public static final String decodedText17;
    public static final String decodedText18;
    public static final String decodedText19;
    public static final String decodedText20;
    public static final String decodedText21;
    public static final String decodedText22;
    public static final String decodedText23;
    public static final String decodedText24;
    public static final String decodedText25;
    public static final String decodedText26;
    public static final String decodedText27;
    public static final String decodedText28;
    public static final String decodedText29;
    public static final String decodedText30;
    public static final String decodedText31;
    public static final String decodedText32;
    public static final String decodedText33;
    public static final String decodedText34;
    public static final String decodedText35;
    public static final String decodedText36;
    public static final String decodedText37;
    public static final String decodedText38;
    public static final String decodedText39;
    public static final String decodedText40;
    public static final String decodedText41;
    public static final String decodedText42;
    public static final String decodedText43;
    public static final String decodedText44;
    public static final String decodedText45;
    public static final String decodedText46;
    public static final String decodedText47;
    public static final String decodedText48;
    public static final String decodedText49;
    public static final String decodedText50;
    public static final String decodedText51;
    public static final String decodedText52;
    public static final String decodedText53;
    public static final String decodedText54;
    public static final String decodedText55;
    public static final String decodedText56;
    public static final String decodedText57;
    public static final String decodedText58;
    public static final String decodedText59;
    public static final String decodedText60;
    public static final String decodedText61;
    public static final String decodedText62;
    public static final String decodedText63;
    public static final String decodedText64;
    public static final String decodedText65;
    public static final String decodedText66;
    public static final String decodedText67;
    public static final String decodedText68;
    public static final String decodedText69;
    public static final String decodedText70;
    public static final String decodedText71;
    public static final String decodedText72;
    public static final String decodedText73;
    public static final String decodedText74;
    public static final String decodedText75;
    public static final String decodedText76;
    public static final String decodedText77;
    public static final String decodedText78;
    public static final String decodedText79;
    public static final String decodedText80;
    public static final String decodedText81;
    public static final String decodedText82;
    public static final String decodedText83;
    public static final String decodedText84;
    public static final String decodedText85;
    public static final String decodedText86;
    public static final String decodedText87;
    public static final String decodedText88;
    public static final String decodedText89;
    public static final String decodedText90;
    public static final String decodedText91;
    public static final String decodedText92;
    public static final String decodedText93;
    public static final String decodedText94;
    public static final String decodedText95;
    public static final String decodedText96;
    public static final String decodedText97;
    public static final String decodedText98;
    public static final String decodedText99;
    public static final String decodedText100;
    public static final String decodedText101;
    public static final String decodedText102;
    public static final String decodedText103;
    public static final String decodedText104;
    public static final String decodedText105;
    public static final String decodedText106;
    public static final String decodedText107;
    public static final String decodedText108;
    public static final String decodedText109;
    public static final String decodedText110;
    public static final String decodedText111;
    public static final String decodedText112;
    public static final String decodedText113;
    public static final String decodedText114;
    public static final String decodedText115;
    public static final String decodedText116;
    public static final String decodedText117;
    public static final String decodedText118;
    public static final String decodedText119;
    public static final String decodedText120;
    public static final String decodedText121;
    public static final String decodedText122;
    public static final String decodedText123;
    public static final String decodedText124;
    public static final String decodedText125;
    public static final String decodedText126;
    public static final String decodedText127;
    public static final String decodedText128;
    public static final String decodedText129;
    public static final String decodedText130;
    public static final String decodedText131;
    public static final String decodedText132;

    static {
        {
            // The int from AlphaKeySource.current() is XOR-ed with two folded constants, and the
            // cast to short keeps only its low 16 bits. In the loop the short is widened back to
            // int with sign extension, so a key whose bit 15 is set acts as a negative number; for
            // example 0xFFFE behaves as -2.
            short key = (short) (AlphaKeySource.current() ^ (0x41e69f82 ^ 0xbe196d89));
            // The buffer gets one slot per char of the encoded literal. A string never holds more
            // code points than chars, since a supplementary code point uses two chars, so the
            // buffer is big enough as long as the reader yields one item per code point.
            int[] codes = new int["".length()];
            // The reader must walk the same literal that sized the buffer; if the two literals
            // ever differ, the read count and the array length can disagree and the store into
            // codes can throw ArrayIndexOutOfBoundsException.
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                // The codec is picked per code point, and the same instance both turns the input
                // into a number and turns the shifted number back, so the output at each position
                // is built by the codec that read the input at that position.
                CharCodec codec = CharCodec.of(codePoint);
                // The parentheses make the position XOR into the key before the add. With key 100,
                // index 3 adds 100 ^ 3 = 103, while index 4 adds 100 ^ 4 = 96, so the shift does
                // not grow steadily with the position.
                codes[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
                index++;
            }
            // String(int[], int, int) uses only the first index entries, so buffer slots left
            // unused because supplementary code points took two chars are dropped. This
            // constructor throws IllegalArgumentException if any entry is not a valid code point,
            // which would fail class initialization.
            decodedText01 = new String(codes, 0, index);
        }
        {
            // This key uses BetaKeySource alone; the two constants fold into one, and only the low
            // 16 bits survive the cast.
            short key = (short) (BetaKeySource.current() ^ (0x395c1320 ^ 0xc6a3d810));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The amount taken off is 3 * key + index, computed in int, so it can go past the
                // short range: key 20000 gives 60000 at index 0. With key 10 and index 2 the shift
                // is 32, and it grows by one at each later position.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index));
                index++;
            }
            decodedText02 = new String(codes, 0, index);
        }
        {
            // Same key shape as the first block, but drawn from GammaKeySource.
            short key = (short) (GammaKeySource.current() ^ (0x234d228b ^ 0xdcb2ef0d));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Each value is lowered by key + index; with key 7, positions 0, 1 and 2 lose 7, 8
                // and 9.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + index));
                index++;
            }
            decodedText03 = new String(codes, 0, index);
        }
        {
            // firstMask carries GammaKeySource and secondMask carries DeltaKeySource; both are
            // then XOR-ed with BetaKeySource, so each key handed on depends on two sources plus a
            // constant.
            int firstMask = GammaKeySource.current() ^ 0x9d6a68ba;
            int secondMask = DeltaKeySource.current() ^ (0x1a2a3c18 ^ 0x620c2245);
            // The literal comes first, then the key from firstMask, then the key from secondMask;
            // swapping the two keys changes the result.
            decodedText04 = StringDecoder.decode("", (short) (BetaKeySource.current() ^ firstMask),
                    (short) (BetaKeySource.current() ^ secondMask));
        }
        {
            // The mask brings BetaKeySource into the first key, while the second key uses only
            // EpsilonKeySource and a folded constant.
            int mask = BetaKeySource.current() ^ (0x248ae87f ^ 0x340712f1);
            decodedText05 = StringUnmasker.decode("", (short) (EpsilonKeySource.current() ^ mask),
                    (short) (EpsilonKeySource.current() ^ (0x6b308106 ^ 0x6b30887d)));
        }
        {
            // The mask from AlphaKeySource feeds only the second key; the first key is
            // DeltaKeySource with a constant.
            int mask = AlphaKeySource.current() ^ (0x108c069f ^ 0x4ffd798f);
            decodedText06 = StringDescrambler.decode("",
                    (short) (DeltaKeySource.current() ^ (0x2f7ecbfc ^ 0xd08150ef)),
                    (short) (DeltaKeySource.current() ^ mask));
        }
        {
            int mask = DeltaKeySource.current() ^ (0xccff083 ^ 0x74e9cb91);
            decodedText07 = StringDeobfuscator.decode("",
                    (short) (ZetaKeySource.current() ^ (0x29c23833 ^ 0xd63ddcba)),
                    (short) (ZetaKeySource.current() ^ mask));
        }
        {
            // Three constants fold into one before the XOR with AlphaKeySource; only the low 16
            // bits of the result become the key.
            short key = (short) (AlphaKeySource.current() ^ (0x6fb20c ^ 0x439795c5 ^ 0xbc07a472));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The subtracting mirror of the first block's loop: the value loses key ^ index.
                // With key 6, index 1 takes off 7 and index 2 takes off 4.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
                index++;
            }
            decodedText08 = new String(codes, 0, index);
        }
        {
            // The mask mixes EpsilonKeySource into secondKey, while firstKey depends only on
            // AlphaKeySource and a constant.
            int mask = EpsilonKeySource.current() ^ (0x165b79ee ^ 0xecd5cc15);
            short firstKey = (short) (AlphaKeySource.current() ^ (0x28821e39 ^ 0xd77dcc85));
            short secondKey = (short) (AlphaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Because * binds tighter than ^, the amount is (index * secondKey) ^ firstKey. At
                // index 0 it is just firstKey; at index 3 with secondKey 5 and firstKey 1 it is 15
                // ^ 1 = 14.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (index * secondKey ^ firstKey));
                index++;
            }
            decodedText09 = new String(codes, 0, index);
        }
        {
            // The first key XORs DeltaKeySource with firstMask, which itself holds DeltaKeySource,
            // so if both calls return the same int they cancel and that key is the constant's low
            // 16 bits. The second key mixes DeltaKeySource with EtaKeySource.
            int firstMask = DeltaKeySource.current() ^ 0x78260f64;
            int secondMask = EtaKeySource.current() ^ (0x56a9fc06 ^ 0x13574176);
            decodedText10 = StringDecoder.decodeAlt("", (short) (DeltaKeySource.current() ^ firstMask),
                    (short) (DeltaKeySource.current() ^ secondMask));
        }
        {
            // Single key from EpsilonKeySource; the two constants share their high halves, so
            // mostly their low halves set the key.
            short key = (short) (EpsilonKeySource.current() ^ (0x407108b0 ^ 0x40714c9b));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses 2 * key + index; with key 20 and index 1 that is 41.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
                index++;
            }
            decodedText11 = new String(codes, 0, index);
        }
        {
            // The mask holds BetaKeySource and the key XORs ZetaKeySource into it, so the key is
            // the low 16 bits of both sources XOR-ed with a constant.
            int mask = BetaKeySource.current() ^ (0x16168886 ^ 0xf9649718);
            short key = (short) (ZetaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The adding mirror of the previous loop: the value gains 2 * key + index. The
                // whole sum is formed in int before fromValue sees it.
                codes[index] = codec.fromValue(key + key + index + codec.toValue(codePoint));
                index++;
            }
            decodedText12 = new String(codes, 0, index);
        }
        {
            // Single key from BetaKeySource, used together with the shared KeyTable below.
            short key = (short) (BetaKeySource.current() ^ (0x76a2e5f0 ^ 0x895d332e));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                // KeyTable.values is read on every pass. If it were null, table.length would throw
                // NullPointerException, and an empty array would make index % 0 throw
                // ArithmeticException.
                short[] table = KeyTable.values;
                // Additive operators bind tighter than ^, so the amount is table[i] ^ (key +
                // index), not (table[i] ^ key) + index. With entry 6, key 3 and index 2 that is 6
                // ^ 5 = 3, where the other reading would give 7. The modulo reuses entries, so
                // with a four-entry table positions 0 and 4 read the same one.
                codes[index] = codec.fromValue(value - (table[index % table.length] ^ key + index));
                index++;
            }
            decodedText13 = new String(codes, 0, index);
        }
        // Only one key is passed here; it is DeltaKeySource XOR-ed with three folded constants and
        // cut to 16 bits.
        decodedText14 = StringRestorer.decode("",
                (short) (DeltaKeySource.current() ^ (0x16e47220 ^ 0x19d45f42 ^ 0xf0cffd18)));
        {
            // The mask carries EtaKeySource and is XOR-ed with AlphaKeySource, so the single key
            // depends on both sources.
            int mask = EtaKeySource.current() ^ 0x45fea22d;
            decodedText15 = StringDeobfuscator.decodeSingle("", (short) (AlphaKeySource.current() ^ mask));
        }
        {
            // Both keys come from EpsilonKeySource with different constants, so they differ from
            // each other by the XOR of those constants' low halves.
            short firstKey = (short) (EpsilonKeySource.current() ^ (0x4f7e2374 ^ 0x4f7e1146));
            short secondKey = (short) (EpsilonKeySource.current() ^ (0x7edd84ba ^ 0x71b99028 ^ 0xf641706));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains firstKey + index + secondKey; with firstKey 1, secondKey 2 and
                // index 3 that is 6.
                codes[index] = codec.fromValue(firstKey + index + codec.toValue(codePoint) + secondKey);
                index++;
            }
            decodedText16 = new String(codes, 0, index);
        }
        {
            // Single key from EpsilonKeySource and three folded constants.
            short key = (short) (EpsilonKeySource.current() ^ (0x42a2a8a2 ^ 0x5a0e660e ^ 0x18acdbdf));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains key + index, the adding mirror of the GammaKeySource loop
                // earlier.
                codes[index] = codec.fromValue(key + index + codec.toValue(codePoint));
                index++;
            }
            decodedText17 = new String(codes, 0, index);
        }
        {
            // Both keys come from ThetaKeySource; each constant is three numbers folded together.
            short firstKey = (short) (ThetaKeySource.current() ^ (0x6276df94 ^ 0x42f99730 ^ 0xdf70f8c8));
            short secondKey = (short) (ThetaKeySource.current() ^ (0xae87cbc ^ 0x3d475660 ^ 0xc850c2b3));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // Parsed as (table[i] ^ (2 * firstKey + index * secondKey)) + value. With entry 0,
                // firstKey 1, secondKey 3 and index 2, the value gains 0 ^ (2 + 6) = 8.
                codes[index] = codec.fromValue(
                        (table[index % table.length] ^ firstKey + firstKey + index * secondKey) + value);
                index++;
            }
            decodedText18 = new String(codes, 0, index);
        }
        {
            // Single key from EtaKeySource and three folded constants.
            short key = (short) (EtaKeySource.current() ^ (0x61b4bb6e ^ 0x761556cf ^ 0x17a1bae5));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Same adding rule as the first block: (key ^ index) is added to each value.
                codes[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
                index++;
            }
            decodedText19 = new String(codes, 0, index);
        }
        {
            // Single key from ThetaKeySource, used with the 3 * key + index subtraction.
            short key = (short) (ThetaKeySource.current() ^ (0x2a9569be ^ 0xd56ad228));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses 3 * key + index, the same rule as decodedText02 but with a
                // ThetaKeySource key.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index));
                index++;
            }
            decodedText20 = new String(codes, 0, index);
        }
        {
            // The mask holds ThetaKeySource and the key adds AlphaKeySource by XOR, so both
            // sources shape it.
            int mask = ThetaKeySource.current() ^ (0x11333923 ^ 0xf0409bd);
            short key = (short) (AlphaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses key + index at each position.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + index));
                index++;
            }
            decodedText21 = new String(codes, 0, index);
        }
        {
            // The first key mixes AlphaKeySource (through the mask) with GammaKeySource; the
            // second uses GammaKeySource and three constants.
            int mask = AlphaKeySource.current() ^ 0x5f716241;
            decodedText22 = StringDecoder.decode("", (short) (GammaKeySource.current() ^ mask),
                    (short) (GammaKeySource.current() ^ (0x6a9e38e0 ^ 0x25fcd67f ^ 0xb09d4c4e)));
        }
        {
            // Both masks and both keys use ThetaKeySource. If current() returns the same int on
            // each call, the XORs cancel pairwise and each key is the low 16 bits of its own
            // constant, whatever the source value is.
            int firstMask = ThetaKeySource.current() ^ 0x1e373956;
            int secondMask = ThetaKeySource.current() ^ 0x1e374cfa;
            decodedText23 = StringUnmasker.decode("", (short) (ThetaKeySource.current() ^ firstMask),
                    (short) (ThetaKeySource.current() ^ secondMask));
        }
        {
            // The first key mixes GammaKeySource, through the mask, into BetaKeySource; the second
            // key uses BetaKeySource only.
            int mask = GammaKeySource.current() ^ 0x9d6a4ac9;
            decodedText24 = StringDescrambler.decode("", (short) (BetaKeySource.current() ^ mask),
                    (short) (BetaKeySource.current() ^ (0x4798020c ^ 0x3edf8656 ^ 0x86b835d7)));
        }
        {
            // The mask from ThetaKeySource shapes the second key; the first is BetaKeySource with
            // a constant.
            int mask = ThetaKeySource.current() ^ 0x1e37376e;
            decodedText25 = StringDeobfuscator.decode("",
                    (short) (BetaKeySource.current() ^ (0x5dc4dde1 ^ 0xa23b7915)),
                    (short) (BetaKeySource.current() ^ mask));
        }
        {
            // The key is ThetaKeySource XOR-ed with a mask that holds DeltaKeySource.
            int mask = DeltaKeySource.current() ^ (0x1fa884a5 ^ 0x678ec95f);
            short key = (short) (ThetaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses key ^ index, the same rule as decodedText08.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
                index++;
            }
            decodedText26 = new String(codes, 0, index);
        }
        // Both keys come from AlphaKeySource with different three-part constants and go to the Alt
        // variant of StringUnmasker.
        decodedText27 = StringUnmasker.decodeAlt("",
                (short) (AlphaKeySource.current() ^ (0x25901984 ^ 0x338130a2 ^ 0xe9eed3c5)),
                (short) (AlphaKeySource.current() ^ (0x381d3468 ^ 0x535577b8 ^ 0x94b7949e)));
        {
            // Two keys from GammaKeySource, used below with opposite signs.
            short firstKey = (short) (GammaKeySource.current() ^ (0x62863a32 ^ 0x21539f12 ^ 0xbc2a1bc2));
            short secondKey = (short) (GammaKeySource.current() ^ (0x1b188e2f ^ 0x38854db0 ^ 0xdc627e70));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The net shift is secondKey - firstKey - index: firstKey 10, secondKey 4 and
                // index 1 give -7. The shift falls by one per position.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (firstKey + index) + secondKey);
                index++;
            }
            decodedText28 = new String(codes, 0, index);
        }
        {
            // The mask holds BetaKeySource and is XOR-ed with EtaKeySource to form the single key.
            int mask = BetaKeySource.current() ^ 0x108da37f;
            decodedText29 = StringDeobfuscator.decodeSingleAlt("", (short) (EtaKeySource.current() ^ mask));
        }
        {
            // The mask from BetaKeySource is XOR-ed with AlphaKeySource to make the one key for
            // StringUnscrambler.decode.
            int mask = BetaKeySource.current() ^ 0xef727b33;
            decodedText30 = StringUnscrambler.decode("", (short) (AlphaKeySource.current() ^ mask));
        }
        {
            // The mask from ThetaKeySource is XOR-ed with EpsilonKeySource to make the one key for
            // StringUnscrambler.decodeAlt.
            int mask = ThetaKeySource.current() ^ 0xe1c8ad3f;
            decodedText31 = StringUnscrambler.decodeAlt("", (short) (EpsilonKeySource.current() ^ mask));
        }
        // Single key from AlphaKeySource and a folded constant.
        decodedText32 = StringRestorer.decode("",
                (short) (AlphaKeySource.current() ^ (0x4d0fdade ^ 0xb2f04123)));
        {
            // Single key from ZetaKeySource and three folded constants.
            short key = (short) (ZetaKeySource.current() ^ (0x33d39797 ^ 0x3edba6dd ^ 0xf2f7d1fc));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains 3 * key + index, the adding mirror of decodedText02's loop.
                codes[index] = codec.fromValue(key + key + key + index + codec.toValue(codePoint));
                index++;
            }
            decodedText33 = new String(codes, 0, index);
        }
        {
            // The second key mixes EtaKeySource, through the mask, with AlphaKeySource; the first
            // uses AlphaKeySource and constants only.
            int mask = EtaKeySource.current() ^ 0x45fed2be;
            decodedText34 = StringDecoder.decodeMixed("",
                    (short) (AlphaKeySource.current() ^ (0x1a05d0c0 ^ 0x1a5a8388 ^ 0xffa0c71b)),
                    (short) (AlphaKeySource.current() ^ mask));
        }
        {
            // The mask from EtaKeySource and AlphaKeySource together form the single key for
            // StringRestorer.decodeAlt.
            int mask = EtaKeySource.current() ^ (0x5ce20ffa ^ 0x191cde0e);
            decodedText35 = StringRestorer.decodeAlt("", (short) (AlphaKeySource.current() ^ mask));
        }
        {
            // Both keys come from AlphaKeySource with distinct constants.
            short firstKey = (short) (AlphaKeySource.current() ^ (0x2a00cfcb ^ 0xd5ff6637));
            short secondKey = (short) (AlphaKeySource.current() ^ (0x53df3c26 ^ 0xac209caa));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // Same shape as decodedText18: (table[i] ^ (2 * firstKey + index * secondKey)) is
                // added to the value.
                codes[index] = codec.fromValue(
                        (table[index % table.length] ^ firstKey + firstKey + index * secondKey) + value);
                index++;
            }
            decodedText36 = new String(codes, 0, index);
        }
        // Single key from ThetaKeySource for the single-key StringDescrambler method.
        decodedText37 = StringDescrambler.decodeSingle("",
                (short) (ThetaKeySource.current() ^ (0x13a3a610 ^ 0xec5c4374)));
        {
            // The mask holds GammaKeySource and the key XORs EpsilonKeySource into it.
            int mask = GammaKeySource.current() ^ 0x6295a446;
            short key = (short) (EpsilonKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses 3 * key + index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index));
                index++;
            }
            decodedText38 = new String(codes, 0, index);
        }
        {
            // The mask from ThetaKeySource is XOR-ed with AlphaKeySource to form the key.
            int mask = ThetaKeySource.current() ^ (0x4a405259 ^ 0x547715a3);
            short key = (short) (AlphaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses key + index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + index));
                index++;
            }
            decodedText39 = new String(codes, 0, index);
        }
        {
            // The first key mixes ZetaKeySource into BetaKeySource; the second uses BetaKeySource
            // and a constant.
            int mask = ZetaKeySource.current() ^ 0x92f21fd6;
            decodedText40 = StringDecoder.decode("", (short) (BetaKeySource.current() ^ mask),
                    (short) (BetaKeySource.current() ^ (0x72cf8d78 ^ 0x8d305c28)));
        }
        {
            // secondKey mixes ZetaKeySource, through the mask, with BetaKeySource; firstKey uses
            // BetaKeySource alone.
            int mask = ZetaKeySource.current() ^ (0x1d7e1c26 ^ 0x8f8c610e);
            short firstKey = (short) (BetaKeySource.current() ^ (0x63ba4abe ^ 0x6e876aeb ^ 0xf2c2fe7e));
            short secondKey = (short) (BetaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The net shift is firstKey + index - secondKey; firstKey 5, secondKey 8 and index
                // 2 give -1.
                codes[index] = codec.fromValue(firstKey + index + codec.toValue(codePoint) - secondKey);
                index++;
            }
            decodedText41 = new String(codes, 0, index);
        }
        {
            // The second key XORs EpsilonKeySource with a mask holding EpsilonKeySource, so when
            // both calls return the same int it reduces to the constant's low 16 bits.
            int mask = EpsilonKeySource.current() ^ 0x5713050;
            decodedText42 = StringDescrambler.decode("",
                    (short) (EpsilonKeySource.current() ^ (0x65af9962 ^ 0x65afab6e)),
                    (short) (EpsilonKeySource.current() ^ mask));
        }
        {
            // secondKey is GammaKeySource XOR-ed with a mask built from GammaKeySource, so it
            // cancels to the constant when both calls agree; firstKey still depends on the source.
            int mask = GammaKeySource.current() ^ (0x7c316387 ^ 0xe15b503b);
            short firstKey = (short) (GammaKeySource.current() ^ (0x5c36a608 ^ 0x1f681b69 ^ 0xbca1473b));
            short secondKey = (short) (GammaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // Parsed as value - (table[i] ^ (index * secondKey + firstKey)). With entry 1,
                // secondKey 4, index 2 and firstKey 3 that is 1 ^ 11 = 10, where (1 ^ 8) + 3 would
                // give 12.
                codes[index] = codec.fromValue(
                        value - (table[index % table.length] ^ index * secondKey + firstKey));
                index++;
            }
            decodedText43 = new String(codes, 0, index);
        }
        {
            // The mask and the key both use BetaKeySource, so the key cancels to the constant's
            // low 16 bits when both calls return the same int.
            int mask = BetaKeySource.current() ^ (0x1dcb9bbc ^ 0xf2b9b837);
            decodedText44 = StringRestorer.decodeMixed("", (short) (BetaKeySource.current() ^ mask));
        }
        {
            // secondKey mixes ThetaKeySource, through the mask, with BetaKeySource; firstKey uses
            // BetaKeySource and three constants.
            int mask = ThetaKeySource.current() ^ (0x5117e75b ^ 0x4f20f110);
            short firstKey = (short) (BetaKeySource.current() ^ (0x411cde51 ^ 0x69dfb6e5 ^ 0xd73c9724));
            short secondKey = (short) (BetaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses (index * secondKey) ^ firstKey, the same rule as decodedText09.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (index * secondKey ^ firstKey));
                index++;
            }
            decodedText45 = new String(codes, 0, index);
        }
        {
            // Two keys from EpsilonKeySource; the constants share their high halves, so mostly the
            // low halves matter.
            short firstKey = (short) (EpsilonKeySource.current() ^ (0x125c4b41 ^ 0x125c5139));
            short secondKey = (short) (EpsilonKeySource.current() ^ (0x1d4613d7 ^ 0x5f3345e7 ^ 0x427574a8));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The net shift is secondKey - firstKey - index, falling by one per position.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (firstKey + index) + secondKey);
                index++;
            }
            decodedText46 = new String(codes, 0, index);
        }
        {
            // The mask holds GammaKeySource and is XOR-ed with EtaKeySource for the key.
            int mask = GammaKeySource.current() ^ (0x27db8d90 ^ 0x454e39e7);
            short key = (short) (EtaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses 2 * key + index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
                index++;
            }
            decodedText47 = new String(codes, 0, index);
        }
        {
            // Single key from ThetaKeySource and three folded constants.
            short key = (short) (ThetaKeySource.current() ^ (0x1a1444d7 ^ 0x2bc165fa ^ 0xce2a9dee));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains 2 * key + index.
                codes[index] = codec.fromValue(key + key + index + codec.toValue(codePoint));
                index++;
            }
            decodedText48 = new String(codes, 0, index);
        }
        {
            // Single key from EpsilonKeySource for a loop that also reads KeyTable.
            short key = (short) (EpsilonKeySource.current() ^ (0x215b8508 ^ 0x5b0e4716 ^ 0x7a55dd3f));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // The value loses table[i] ^ (key + index), the same rule as decodedText13.
                codes[index] = codec.fromValue(value - (table[index % table.length] ^ key + index));
                index++;
            }
            decodedText49 = new String(codes, 0, index);
        }
        // Single key from BetaKeySource for StringRestorer.decode.
        decodedText50 = StringRestorer.decode("",
                (short) (BetaKeySource.current() ^ (0x3de66b6b ^ 0xc219842e)));
        decodedText51 = StringDeobfuscator.decodeSingle("",
                (short) (EpsilonKeySource.current() ^ (0x6273c6be ^ 0x156c0bd5 ^ 0x771fdf09)));
        {
            // The second key mixes EpsilonKeySource, through the mask, into BetaKeySource; the
            // first uses BetaKeySource alone.
            int mask = EpsilonKeySource.current() ^ 0xfa8ea61b;
            decodedText52 = StringDecoder.decodeMixed("",
                    (short) (BetaKeySource.current() ^ (0x793ba8f ^ 0xf86c7040)),
                    (short) (BetaKeySource.current() ^ mask));
        }
        // Single key from EpsilonKeySource for StringRestorer.decodeAlt.
        decodedText53 = StringRestorer.decodeAlt("",
                (short) (EpsilonKeySource.current() ^ (0x4fd9beaa ^ 0x4fd9a245)));
        {
            // firstKey carries EpsilonKeySource, through the mask, and BetaKeySource; secondKey
            // uses BetaKeySource and constants.
            int mask = EpsilonKeySource.current() ^ (0x2f33b59 ^ 0xf87df3e8);
            short firstKey = (short) (BetaKeySource.current() ^ mask);
            short secondKey = (short) (BetaKeySource.current() ^ (0x542915c3 ^ 0x660b80c1 ^ 0xcddd5fc2));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // Same additive table rule as decodedText18, here with firstKey drawn from two
                // sources.
                codes[index] = codec.fromValue(
                        (table[index % table.length] ^ firstKey + firstKey + index * secondKey) + value);
                index++;
            }
            decodedText54 = new String(codes, 0, index);
        }
        // Single key from AlphaKeySource for StringDescrambler.decodeSingle.
        decodedText55 = StringDescrambler.decodeSingle("",
                (short) (AlphaKeySource.current() ^ (0x28ae82de ^ 0xd751242d)));
        {
            // Single key from AlphaKeySource and three folded constants.
            short key = (short) (AlphaKeySource.current() ^ (0x5737e453 ^ 0x2d2af050 ^ 0x85e284c3));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses 3 * key + index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index));
                index++;
            }
            decodedText56 = new String(codes, 0, index);
        }
        {
            // The mask from ThetaKeySource is XOR-ed with GammaKeySource for the one key.
            int mask = ThetaKeySource.current() ^ 0x1e3763f7;
            decodedText57 = StringUnscrambler.decodeMixed("", (short) (GammaKeySource.current() ^ mask));
        }
        {
            // firstKey mixes EpsilonKeySource, through the mask, with EtaKeySource; secondKey uses
            // EtaKeySource and constants.
            int mask = EpsilonKeySource.current() ^ 0x5711195;
            short firstKey = (short) (EtaKeySource.current() ^ mask);
            short secondKey = (short) (EtaKeySource.current() ^ (0x589c8b31 ^ 0xdfa6c48 ^ 0x55668e2f));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains (index * secondKey) ^ firstKey, the adding mirror of
                // decodedText09.
                codes[index] = codec.fromValue((index * secondKey ^ firstKey) + codec.toValue(codePoint));
                index++;
            }
            decodedText58 = new String(codes, 0, index);
        }
        {
            // The two masks bring in DeltaKeySource and ZetaKeySource, and both keys then XOR in
            // GammaKeySource.
            int firstMask = DeltaKeySource.current() ^ (0x43be5ee6 ^ 0x3b9843d0);
            int secondMask = ZetaKeySource.current() ^ (0xd1f4b01 ^ 0x9fed5508);
            decodedText59 = StringUnmasker.decode("", (short) (GammaKeySource.current() ^ firstMask),
                    (short) (GammaKeySource.current() ^ secondMask));
        }
        {
            // Both keys come from ThetaKeySource with separate constants.
            short firstKey = (short) (ThetaKeySource.current() ^ (0x3a40c9bf ^ 0xc5bf2fb2));
            short secondKey = (short) (ThetaKeySource.current() ^ (0x38cf6319 ^ 0x7d59bd6d ^ 0xba6963a3));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Both keys are subtracted: firstKey 3, secondKey 2 and index 4 give a shift of
                // -9.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (firstKey + index) - secondKey);
                index++;
            }
            decodedText60 = new String(codes, 0, index);
        }
        {
            // Two keys from EpsilonKeySource, each from three folded constants.
            short firstKey = (short) (EpsilonKeySource.current() ^ (0x5dd1e0e6 ^ 0x3206e8e ^ 0x5ef1a40b));
            short secondKey = (short) (EpsilonKeySource.current() ^ (0x6543eed2 ^ 0x66540a81 ^ 0x317f91a));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // Same rule as decodedText43: table[i] ^ (index * secondKey + firstKey) is taken
                // off.
                codes[index] = codec.fromValue(
                        value - (table[index % table.length] ^ index * secondKey + firstKey));
                index++;
            }
            decodedText61 = new String(codes, 0, index);
        }
        {
            // The mask from GammaKeySource is XOR-ed with AlphaKeySource to make the key.
            int mask = GammaKeySource.current() ^ 0x9d6a2e10;
            short key = (short) (AlphaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses key ^ index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
                index++;
            }
            decodedText62 = new String(codes, 0, index);
        }
        {
            // Both keys come from BetaKeySource with distinct constants.
            short firstKey = (short) (BetaKeySource.current() ^ (0x17f96cde ^ 0x6bf18f9d ^ 0x83f71f61));
            short secondKey = (short) (BetaKeySource.current() ^ (0x159cd3ea ^ 0xea6349ff));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses (index * secondKey) ^ firstKey.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (index * secondKey ^ firstKey));
                index++;
            }
            decodedText63 = new String(codes, 0, index);
        }
        {
            // Both masks carry EtaKeySource and both keys XOR in AlphaKeySource, so each key
            // depends on both sources.
            int firstMask = EtaKeySource.current() ^ 0x45fedbbd;
            int secondMask = EtaKeySource.current() ^ (0x1c9528fb ^ 0x596bc6a5);
            short firstKey = (short) (AlphaKeySource.current() ^ firstMask);
            short secondKey = (short) (AlphaKeySource.current() ^ secondMask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The net shift is secondKey - firstKey - index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (firstKey + index) + secondKey);
                index++;
            }
            decodedText64 = new String(codes, 0, index);
        }
        {
            // Single key from ThetaKeySource and three folded constants.
            short key = (short) (ThetaKeySource.current() ^ (0x781d4f38 ^ 0x3c9f8031 ^ 0xbb7d2ac1));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses 2 * key + index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
                index++;
            }
            decodedText65 = new String(codes, 0, index);
        }
        {
            // The mask holds AlphaKeySource and is XOR-ed with ThetaKeySource for the key.
            int mask = AlphaKeySource.current() ^ 0x5f716b65;
            short key = (short) (ThetaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains 2 * key + index.
                codes[index] = codec.fromValue(key + key + index + codec.toValue(codePoint));
                index++;
            }
            decodedText66 = new String(codes, 0, index);
        }
        {
            // The key XORs EtaKeySource with a mask from EtaKeySource, so it reduces to the
            // constant's low 16 bits when both calls agree.
            int mask = EtaKeySource.current() ^ (0x5a7cad93 ^ 0xe07dfba0);
            decodedText67 = StringUnscrambler.decodeAlt("", (short) (EtaKeySource.current() ^ mask));
        }
        {
            // Single key from GammaKeySource, used together with KeyTable.
            short key = (short) (GammaKeySource.current() ^ (0x2d7e805d ^ 0x726c2e03 ^ 0xa0ed5981));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // Parsed as (table[i] ^ (2 * key + index)) + value. With entry 5, key 2 and index
                // 1 the shift is 5 ^ 5 = 0, so some positions can come through unchanged.
                codes[index] = codec.fromValue((table[index % table.length] ^ key + key + index) + value);
                index++;
            }
            decodedText68 = new String(codes, 0, index);
        }
        {
            // Single key from ZetaKeySource and three folded constants.
            short key = (short) (ZetaKeySource.current() ^ (0x5b956fcb ^ 0x554f02bd ^ 0xf12591bf));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains 3 * key + index.
                codes[index] = codec.fromValue(key + key + key + index + codec.toValue(codePoint));
                index++;
            }
            decodedText69 = new String(codes, 0, index);
        }
        {
            // firstKey mixes EpsilonKeySource, through the mask, with ThetaKeySource; secondKey
            // uses ThetaKeySource alone.
            int mask = EpsilonKeySource.current() ^ 0xfa8ef18d;
            short firstKey = (short) (ThetaKeySource.current() ^ mask);
            short secondKey = (short) (ThetaKeySource.current() ^ (0x2fa8d654 ^ 0xd0573a12));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains firstKey + index + secondKey.
                codes[index] = codec.fromValue(firstKey + index + codec.toValue(codePoint) + secondKey);
                index++;
            }
            decodedText70 = new String(codes, 0, index);
        }
        {
            // The mask holds BetaKeySource and is XOR-ed with EpsilonKeySource for the key.
            int mask = BetaKeySource.current() ^ (0x629055e0 ^ 0x721d96d7);
            short key = (short) (EpsilonKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains key + index.
                codes[index] = codec.fromValue(key + index + codec.toValue(codePoint));
                index++;
            }
            decodedText71 = new String(codes, 0, index);
        }
        {
            // secondKey mixes GammaKeySource, through the mask, with ThetaKeySource; firstKey uses
            // ThetaKeySource and three constants.
            int mask = GammaKeySource.current() ^ 0x9d6a2cf0;
            short firstKey = (short) (ThetaKeySource.current() ^ (0x83c6dd2 ^ 0x631e0c04 ^ 0x94dda3c2));
            short secondKey = (short) (ThetaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // Same additive table rule as decodedText18.
                codes[index] = codec.fromValue(
                        (table[index % table.length] ^ firstKey + firstKey + index * secondKey) + value);
                index++;
            }
            decodedText72 = new String(codes, 0, index);
        }
        {
            // Single key from BetaKeySource and a folded constant.
            short key = (short) (BetaKeySource.current() ^ (0x305ead6e ^ 0xcfa13254));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains key ^ index.
                codes[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
                index++;
            }
            decodedText73 = new String(codes, 0, index);
        }
        {
            // Single key from ThetaKeySource.
            short key = (short) (ThetaKeySource.current() ^ (0x52596466 ^ 0xada6b7da));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses 3 * key + index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index));
                index++;
            }
            decodedText74 = new String(codes, 0, index);
        }
        // Single key from BetaKeySource and three constants for StringUnscrambler.decodeMixed.
        decodedText75 = StringUnscrambler.decodeMixed("",
                (short) (BetaKeySource.current() ^ (0x26fdabc8 ^ 0x42d2dcdd ^ 0x9bd0c103)));
        {
            // Both keys come from DeltaKeySource with separate constants.
            short firstKey = (short) (DeltaKeySource.current() ^ (0x32aedd9f ^ 0x34877447 ^ 0xf9d62cc9));
            short secondKey = (short) (DeltaKeySource.current() ^ (0x6306506b ^ 0x9cf9bdd2));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains (index * secondKey) ^ firstKey.
                codes[index] = codec.fromValue((index * secondKey ^ firstKey) + codec.toValue(codePoint));
                index++;
            }
            decodedText76 = new String(codes, 0, index);
        }
        {
            // firstKey carries EpsilonKeySource, through the mask, and BetaKeySource; secondKey
            // uses BetaKeySource and a constant.
            int mask = EpsilonKeySource.current() ^ (0x7ff5d53 ^ 0xfd718a8e);
            short firstKey = (short) (BetaKeySource.current() ^ mask);
            short secondKey = (short) (BetaKeySource.current() ^ (0x30cbb93b ^ 0xcf347a89));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The net shift is firstKey + index - secondKey; firstKey 4, secondKey 9 and index
                // 0 give -5.
                codes[index] = codec.fromValue(firstKey + index + codec.toValue(codePoint) - secondKey);
                index++;
            }
            decodedText77 = new String(codes, 0, index);
        }
        {
            // secondKey mixes BetaKeySource, through the mask, with EpsilonKeySource; firstKey
            // uses EpsilonKeySource alone.
            int mask = BetaKeySource.current() ^ 0x108dd877;
            short firstKey = (short) (EpsilonKeySource.current() ^ (0x662ec78c ^ 0x662e86ff));
            short secondKey = (short) (EpsilonKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Both keys and the index are subtracted from each value.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (firstKey + index) - secondKey);
                index++;
            }
            decodedText78 = new String(codes, 0, index);
        }
        // Both keys come from ZetaKeySource with different three-part constants.
        decodedText79 = StringDeobfuscator.decode("",
                (short) (ZetaKeySource.current() ^ (0x6f69bb57 ^ 0x173695dc ^ 0x87a0f028)),
                (short) (ZetaKeySource.current() ^ (0x35f76eaf ^ 0x629f8c70 ^ 0xa89750c5)));
        {
            // The mask and the key both use GammaKeySource, so the key cancels to the constant's
            // low 16 bits when both calls return the same int.
            int mask = GammaKeySource.current() ^ 0x9d6a3de7;
            decodedText80 = StringRestorer.decodeMixed("", (short) (GammaKeySource.current() ^ mask));
        }
        {
            // The first key mixes ZetaKeySource, through the mask, with EtaKeySource; the second
            // uses EtaKeySource and three constants.
            int mask = ZetaKeySource.current() ^ 0x6d0dee4e;
            decodedText81 = StringUnmasker.decodeAlt("", (short) (EtaKeySource.current() ^ mask),
                    (short) (EtaKeySource.current() ^ (0x77ae2b4a ^ 0x51a00fcc ^ 0x260e7f67)));
        }
        {
            // The masks carry DeltaKeySource and ZetaKeySource, and each key XORs in
            // AlphaKeySource.
            int firstMask = DeltaKeySource.current() ^ (0x10458620 ^ 0x6863f935);
            int secondMask = ZetaKeySource.current() ^ 0x92f211be;
            short firstKey = (short) (AlphaKeySource.current() ^ firstMask);
            short secondKey = (short) (AlphaKeySource.current() ^ secondMask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The net shift is secondKey - firstKey - index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (firstKey + index) + secondKey);
                index++;
            }
            decodedText82 = new String(codes, 0, index);
        }
        {
            // Single key from BetaKeySource.
            short key = (short) (BetaKeySource.current() ^ (0x3f635949 ^ 0xc09c8727));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value loses 2 * key + index.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
                index++;
            }
            decodedText83 = new String(codes, 0, index);
        }
        {
            // The mask from DeltaKeySource is XOR-ed with EtaKeySource for the single key.
            int mask = DeltaKeySource.current() ^ (0x893feda ^ 0x8f4a4889);
            decodedText84 = StringUnscrambler.decode("", (short) (EtaKeySource.current() ^ mask));
        }
        {
            // Single key from GammaKeySource, used with KeyTable.
            short key = (short) (GammaKeySource.current() ^ (0x53be774c ^ 0x250f8340 ^ 0x894e279b));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // The value loses table[i] ^ (key + index).
                codes[index] = codec.fromValue(value - (table[index % table.length] ^ key + index));
                index++;
            }
            decodedText85 = new String(codes, 0, index);
        }
        {
            // Single key from GammaKeySource, used with KeyTable.
            short key = (short) (GammaKeySource.current() ^ (0x6d2bdba9 ^ 0x5b526342 ^ 0xc986026f));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // The value gains table[i] ^ (2 * key + index).
                codes[index] = codec.fromValue((table[index % table.length] ^ key + key + index) + value);
                index++;
            }
            decodedText86 = new String(codes, 0, index);
        }
        // Single key from EpsilonKeySource and three constants.
        decodedText87 = StringDeobfuscator.decodeSingle("",
                (short) (EpsilonKeySource.current() ^ (0x7a258007 ^ 0x62de545f ^ 0x18fbd49a)));
        {
            // The masks carry AlphaKeySource and GammaKeySource, and both keys XOR in
            // ZetaKeySource.
            int firstMask = AlphaKeySource.current() ^ 0x5f7165f0;
            int secondMask = GammaKeySource.current() ^ (0x5d33ecbc ^ 0xc059e7a5);
            short firstKey = (short) (ZetaKeySource.current() ^ firstMask);
            short secondKey = (short) (ZetaKeySource.current() ^ secondMask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains firstKey + index + secondKey.
                codes[index] = codec.fromValue(firstKey + index + codec.toValue(codePoint) + secondKey);
                index++;
            }
            decodedText88 = new String(codes, 0, index);
        }
        {
            // Single key from DeltaKeySource.
            short key = (short) (DeltaKeySource.current() ^ (0x27b14bd1 ^ 0xd84ebde3));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains key + index.
                codes[index] = codec.fromValue(key + index + codec.toValue(codePoint));
                index++;
            }
            decodedText89 = new String(codes, 0, index);
        }
        {
            // secondKey mixes EpsilonKeySource, through the mask, with GammaKeySource; firstKey
            // uses GammaKeySource and three constants.
            int mask = EpsilonKeySource.current() ^ 0xfa8eff40;
            short firstKey = (short) (GammaKeySource.current() ^ (0x61adfbf5 ^ 0x58fa2e4a ^ 0xc6a8317a));
            short secondKey = (short) (GammaKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // Same additive table rule as decodedText18.
                codes[index] = codec.fromValue(
                        (table[index % table.length] ^ firstKey + firstKey + index * secondKey) + value);
                index++;
            }
            decodedText90 = new String(codes, 0, index);
        }
        {
            // The mask holds BetaKeySource and is XOR-ed with EpsilonKeySource for the key.
            int mask = BetaKeySource.current() ^ 0x108d8845;
            short key = (short) (EpsilonKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains key ^ index.
                codes[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
                index++;
            }
            decodedText91 = new String(codes, 0, index);
        }
        {
            // The mask and the key both use BetaKeySource, so the key cancels to the constant's
            // low 16 bits when both calls agree.
            int mask = BetaKeySource.current() ^ 0xef720cf0;
            decodedText92 = StringDescrambler.decodeSingleAlt("", (short) (BetaKeySource.current() ^ mask));
        }
        // Single key from EpsilonKeySource for StringUnscrambler.decodeMixed.
        decodedText93 = StringUnscrambler.decodeMixed("",
                (short) (EpsilonKeySource.current() ^ (0x737facd2 ^ 0x737f9ea8)));
        {
            // secondKey mixes EtaKeySource, through the mask, with EpsilonKeySource; firstKey uses
            // EpsilonKeySource alone.
            int mask = EtaKeySource.current() ^ 0xba013bb6;
            short firstKey = (short) (EpsilonKeySource.current() ^ (0x19968261 ^ 0x1996df7b));
            short secondKey = (short) (EpsilonKeySource.current() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The value gains (index * secondKey) ^ firstKey.
                codes[index] = codec.fromValue((index * secondKey ^ firstKey) + codec.toValue(codePoint));
                index++;
            }
            decodedText94 = new String(codes, 0, index);
        }
        {
            // The second key XORs EtaKeySource with a mask from EtaKeySource and reduces to the
            // constant when both calls agree; the first key still depends on the source.
            int mask = EtaKeySource.current() ^ 0xba014116;
            decodedText95 = StringUnmasker.decode("",
                    (short) (EtaKeySource.current() ^ (0xc4c4796 ^ 0x3e55f766 ^ 0x32198035)),
                    (short) (EtaKeySource.current() ^ mask));
        }
        {
            // The mask carries DeltaKeySource into the second key; the first key is AlphaKeySource
            // with three constants.
            int mask = DeltaKeySource.current() ^ (0x5753cea4 ^ 0x2f75ff01);
            decodedText96 = StringDescrambler.decode("",
                    (short) (AlphaKeySource.current() ^ (0x51cb3b22 ^ 0x6e97bd37 ^ 0xc0a37761)),
                    (short) (AlphaKeySource.current() ^ mask));
        }
        // Both keys come from BetaKeySource with different constants.
        decodedText97 = StringDeobfuscator.decode("",
                (short) (BetaKeySource.current() ^ (0x2f842681 ^ 0xd07bc2fb)),
                (short) (BetaKeySource.current() ^ (0x3f60e3bc ^ 0x14f7d637 ^ 0xd468a737)));
        {
            // The mask from AlphaKeySource is XOR-ed with BetaKeySource to form the single key.
            int mask = AlphaKeySource.current() ^ 0x5f7122d3;
            decodedText98 = StringRestorer.decodeMixed("", (short) (BetaKeySource.current() ^ mask));
        }
        {
            // The second key mixes ZetaKeySource, through the mask, with BetaKeySource.
            int mask = ZetaKeySource.current() ^ (0x674952e9 ^ 0xf5bb2903);
            decodedText99 = StringUnmasker.decodeAlt("",
                    (short) (BetaKeySource.current() ^ (0x497ac058 ^ 0x4a65ae8c ^ 0xfce0fc06)),
                    (short) (BetaKeySource.current() ^ mask));
        }
        {
            // The masks carry AlphaKeySource and EpsilonKeySource, and both keys XOR in
            // BetaKeySource.
            int firstMask = AlphaKeySource.current() ^ (0xfbc6202 ^ 0x50cd0fdd);
            int secondMask = EpsilonKeySource.current() ^ 0xfa8edf2b;
            decodedText100 = StringDecoder.decodeAlt("", (short) (BetaKeySource.current() ^ firstMask),
                    (short) (BetaKeySource.current() ^ secondMask));
        }
        // Single key from BetaKeySource and three constants for the single-key Alt method.
        decodedText101 = StringDeobfuscator.decodeSingleAlt("",
                (short) (BetaKeySource.current() ^ (0x5420ce7b ^ 0x69771115 ^ 0xc2a810cc)));
        // Single key from AlphaKeySource and three constants.
        decodedText102 = StringUnscrambler.decode("",
                (short) (AlphaKeySource.current() ^ (0x5ded2650 ^ 0x25fff3d7 ^ 0x87ed6d27)));
        {
            // The mask and the key both use BetaKeySource, so the key cancels to the constant when
            // both calls return the same int.
            int mask = BetaKeySource.current() ^ (0x23d14839 ^ 0xcca35747);
            decodedText103 = StringUnscrambler.decodeAlt("", (short) (BetaKeySource.current() ^ mask));
        }
        // Single key from DeltaKeySource for StringRestorer.decode.
        decodedText104 = StringRestorer.decode("",
                (short) (DeltaKeySource.current() ^ (0x15381710 ^ 0xeac79ff5)));
        // Single key from EtaKeySource and three constants.
        decodedText105 = StringDeobfuscator.decodeSingle("",
                (short) (EtaKeySource.current() ^ (0x641089c4 ^ 0x4c12f115 ^ 0x280239d4)));
        // Both keys come from AlphaKeySource with different constants.
        decodedText106 = StringDecoder.decodeMixed("",
                (short) (AlphaKeySource.current() ^ (0x7bbc79b6 ^ 0x84438c45)),
                (short) (AlphaKeySource.current() ^ (0x54ac16b7 ^ 0x2f4233ae ^ 0x8411f279)));
        // Single key from GammaKeySource for StringRestorer.decodeAlt.
        decodedText107 = StringRestorer.decodeAlt("",
                (short) (GammaKeySource.current() ^ (0x2bf2a278 ^ 0xd40d5907)));
        {
            // The first key mixes EtaKeySource, through the mask, with ThetaKeySource; the second
            // uses ThetaKeySource and constants.
            int mask = EtaKeySource.current() ^ 0x45feee81;
            decodedText108 = StringUnmasker.decodeMixed("", (short) (ThetaKeySource.current() ^ mask),
                    (short) (ThetaKeySource.current() ^ (0x1b3a1661 ^ 0x47eb311a ^ 0xa32e8a6e)));
        }
        // Single key from EpsilonKeySource for StringDescrambler.decodeSingle.
        decodedText109 = StringDescrambler.decodeSingle("",
                (short) (EpsilonKeySource.current() ^ (0x4a2e0326 ^ 0x4a2e2251)));
        {
            // The mask from EpsilonKeySource is XOR-ed with BetaKeySource for the one key.
            int mask = EpsilonKeySource.current() ^ 0xfa8efaf6;
            decodedText110 = StringDescrambler.decodeSingleAlt("", (short) (BetaKeySource.current() ^ mask));
        }
        {
            // The mask from BetaKeySource is XOR-ed with DeltaKeySource for the one key.
            int mask = BetaKeySource.current() ^ 0xef72501d;
            decodedText111 = StringUnscrambler.decodeMixed("", (short) (DeltaKeySource.current() ^ mask));
        }
        // Both keys come from AlphaKeySource with different constants.
        decodedText112 = StringDecoder.decode("",
                (short) (AlphaKeySource.current() ^ (0x3d1f1e5f ^ 0xc2e0fc09)),
                (short) (AlphaKeySource.current() ^ (0x17a401e6 ^ 0x1680fb15 ^ 0xfedb377d)));
        {
            // The first key is AlphaKeySource XOR-ed with a mask from AlphaKeySource, so it
            // cancels to the constant when both calls agree; the second key mixes ThetaKeySource
            // with AlphaKeySource.
            int firstMask = AlphaKeySource.current() ^ 0x5f714520;
            int secondMask = ThetaKeySource.current() ^ (0x2f1fb63a ^ 0x3128a624);
            decodedText113 = StringUnmasker.decode("", (short) (AlphaKeySource.current() ^ firstMask),
                    (short) (AlphaKeySource.current() ^ secondMask));
        }
        {
            // Here it is the second key that reduces to its constant when the AlphaKeySource calls
            // agree; the first key mixes EpsilonKeySource with AlphaKeySource.
            int firstMask = EpsilonKeySource.current() ^ (0x427b8550 ^ 0xb8f579d9);
            int secondMask = AlphaKeySource.current() ^ (0x240ae9b7 ^ 0x7b7bdd35);
            decodedText114 = StringDescrambler.decode("", (short) (AlphaKeySource.current() ^ firstMask),
                    (short) (AlphaKeySource.current() ^ secondMask));
        }
        {
            // The masks carry ThetaKeySource and AlphaKeySource, and both keys XOR in
            // GammaKeySource.
            int firstMask = ThetaKeySource.current() ^ 0x1e372838;
            int secondMask = AlphaKeySource.current() ^ 0x5f714aca;
            decodedText115 = StringDeobfuscator.decode("", (short) (GammaKeySource.current() ^ firstMask),
                    (short) (GammaKeySource.current() ^ secondMask));
        }
        // Single key from EpsilonKeySource and three constants.
        decodedText116 = StringRestorer.decodeMixed("",
                (short) (EpsilonKeySource.current() ^ (0x4a77081a ^ 0x4203fe8b ^ 0x874e7d3)));
        {
            // The second key reduces to its constant when the DeltaKeySource calls agree; the
            // first uses DeltaKeySource and three constants.
            int mask = DeltaKeySource.current() ^ (0x1bf1f8b2 ^ 0x63d7ffd1);
            decodedText117 = StringUnmasker.decodeAlt("",
                    (short) (DeltaKeySource.current() ^ (0x64f4c0a4 ^ 0x5087e36e ^ 0xcb8cff87)),
                    (short) (DeltaKeySource.current() ^ mask));
        }
        {
            // The first key mixes AlphaKeySource, through the mask, with ZetaKeySource; the second
            // uses ZetaKeySource alone.
            int mask = AlphaKeySource.current() ^ (0x162ad298 ^ 0x495b93a0);
            decodedText118 = StringDecoder.decodeAlt("", (short) (ZetaKeySource.current() ^ mask),
                    (short) (ZetaKeySource.current() ^ (0x7c8e1092 ^ 0x8371e7c2)));
        }
        // Single key from DeltaKeySource.
        decodedText119 = StringDeobfuscator.decodeSingleAlt("",
                (short) (DeltaKeySource.current() ^ (0x11fa7cdf ^ 0xee05e15f)));
        // Single key from EpsilonKeySource; the constants share their high halves.
        decodedText120 = StringUnscrambler.decode("",
                (short) (EpsilonKeySource.current() ^ (0x33f49e67 ^ 0x33f4c49c)));
        // Single key from EtaKeySource; the constants share their high halves.
        decodedText121 = StringUnscrambler.decodeAlt("",
                (short) (EtaKeySource.current() ^ (0x489b2c24 ^ 0x489b3de7)));
        // Single key from EpsilonKeySource and three constants.
        decodedText122 = StringRestorer.decode("",
                (short) (EpsilonKeySource.current() ^ (0x3928a36c ^ 0x579d94c5 ^ 0x6eb57ca8)));
        {
            // The mask from ZetaKeySource is XOR-ed with GammaKeySource for the key.
            int mask = ZetaKeySource.current() ^ (0x5c9d8e78 ^ 0xce6fe80e);
            decodedText123 = StringDeobfuscator.decodeSingle("", (short) (GammaKeySource.current() ^ mask));
        }
        {
            // The masks carry ZetaKeySource and ThetaKeySource, and both keys XOR in
            // BetaKeySource.
            int firstMask = ZetaKeySource.current() ^ (0x3ebf7e69 ^ 0xac4d172e);
            int secondMask = ThetaKeySource.current() ^ 0x1e3745db;
            decodedText124 = StringDecoder.decodeMixed("", (short) (BetaKeySource.current() ^ firstMask),
                    (short) (BetaKeySource.current() ^ secondMask));
        }
        // Single key from ZetaKeySource and three constants.
        decodedText125 = StringRestorer.decodeAlt("",
                (short) (ZetaKeySource.current() ^ (0x314a8203 ^ 0x147fe197 ^ 0xdacadd00)));
        {
            // The first key mixes BetaKeySource, through the mask, with ZetaKeySource; the second
            // uses ZetaKeySource alone.
            int mask = BetaKeySource.current() ^ 0xef726148;
            decodedText126 = StringUnmasker.decodeMixed("", (short) (ZetaKeySource.current() ^ mask),
                    (short) (ZetaKeySource.current() ^ (0x38341b35 ^ 0x4bb8afe7 ^ 0x8c73593b)));
        }
        // Single key from GammaKeySource and three constants.
        decodedText127 = StringDescrambler.decodeSingle("",
                (short) (GammaKeySource.current() ^ (0x5833f54b ^ 0x538bf24b ^ 0xf447bdf7)));
        // Single key from EtaKeySource and three constants.
        decodedText128 = StringDescrambler.decodeSingleAlt("",
                (short) (EtaKeySource.current() ^ (0x2d7b3c5 ^ 0x4c00e7c6 ^ 0x4ed7362e)));
        // Single key from BetaKeySource.
        decodedText129 = StringUnscrambler.decodeMixed("",
                (short) (BetaKeySource.current() ^ (0xd983d9d ^ 0xf267967e)));
        {
            // The second key mixes ZetaKeySource, through the mask, with AlphaKeySource.
            int mask = ZetaKeySource.current() ^ 0x92f21d9b;
            decodedText130 = StringDecoder.decode("",
                    (short) (AlphaKeySource.current() ^ (0x7e84bef2 ^ 0x817b259a)),
                    (short) (AlphaKeySource.current() ^ mask));
        }
        // Both keys come from GammaKeySource with different constants.
        decodedText131 = StringUnmasker.decode("",
                (short) (GammaKeySource.current() ^ (0x352e95b1 ^ 0xc366ec6 ^ 0xc6e74c76)),
                (short) (GammaKeySource.current() ^ (0xc0dd4e9 ^ 0xf3f23299)));
        // Last assignment in the initializer; once it returns, every field has been set and the
        // class counts as initialized.
        decodedText132 = StringDescrambler.decode("",
                (short) (BetaKeySource.current() ^ (0x57577859 ^ 0xa8a8a7f1)),
                (short) (BetaKeySource.current() ^ (0x72240447 ^ 0x8ddb81fa)));
    }
}
