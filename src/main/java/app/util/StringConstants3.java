/*
 * Holds twenty-seven string constants that are decoded once, in the static initializer, from
 * encoded literals and keys computed by XORing runtime values from several key and seed sources
 * with fixed numbers. Some constants are decoded inline by shifting each code point by a
 * position-dependent amount; the rest are handed to decoder methods in other classes together with
 * one or two such keys. The class cannot be instantiated: its constructor decodes a message the
 * same way and throws it as an AssertionError.
 */
package app.util;

public final class StringConstants3 {
    public static final String TEXT_01;
    public static final String TEXT_02;
    public static final String TEXT_03;
    public static final String TEXT_04;
    public static final String TEXT_05;
    public static final String TEXT_06;
    public static final String TEXT_07;
    public static final String TEXT_08;
    public static final String TEXT_09;
    public static final String TEXT_10;
    public static final String TEXT_11;
    public static final String TEXT_12;
    public static final String TEXT_13;
    public static final String TEXT_14;
    public static final String TEXT_15;
    public static final String TEXT_16;
    public static final String TEXT_17;
    public static final String TEXT_18;
    public static final String TEXT_19;
    public static final String TEXT_20;
    public static final String TEXT_21;
    public static final String TEXT_22;
    public static final String TEXT_23;
    public static final String TEXT_24;
    public static final String TEXT_25;
    public static final String TEXT_26;
    public static final String TEXT_27;

    // Each constant is decoded from its encoded form when the class is loaded.
    static {
        // Keys are truncated to short after the XOR, so only the low 16 bits of each runtime value
        // matter.
        short key01 = (short) (SaltSource.value() ^ (0x71c83863 ^ 0x5754c2a9 ^ 0xd9634c69));
        short shift01 = (short) (SaltSource.value() ^ (0x785fd354 ^ 0x87a03d24));
        // The buffer is sized by char count, which is at least the number of code points, so
        // surrogate pairs leave spare slots that new String(codes01, 0, index01) drops.
        int[] codes01 = new int["".length()];
        CodePointReader cursor01 = new CodePointReader("");
        int index01 = 0;
        while (cursor01.hasNext()) {
            int codePoint = cursor01.next();
            // A mapper is picked per code point; the arithmetic runs on its toCode value and the
            // result is mapped back with fromCode.
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Removes a position-dependent shift, e.g. code 100 at index 1 with key01 3 and
            // shift01 2 gives 100 - (3 + 1) - 2 = 94.
            codes01[index01] = mapper.fromCode(mapper.toCode(codePoint) - (key01 + index01) - shift01);
            index01++;
        }
        TEXT_01 = new String(codes01, 0, index01);

        short offset02 = (short) (MaskSource.value() ^ (0x5318d6c4 ^ 0xace71de6));
        short step02 = (short) (MaskSource.value() ^ (0x15b71c8d ^ 0xea488ff4));
        int[] codes02 = new int["".length()];
        CodePointReader cursor02 = new CodePointReader("");
        int index02 = 0;
        while (cursor02.hasNext()) {
            int codePoint = cursor02.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            short[] keys = KeyTable.keys;
            // By Java precedence this is keys[i % length] ^ (i * step02 + offset02); the modulo
            // cycles the shared KeyTable when the text is longer than it, e.g. a 4-entry table
            // reuses keys[0] at index 4.
            codes02[index02] = mapper.fromCode(code - (keys[index02 % keys.length] ^ index02 * step02 + offset02));
            index02++;
        }
        TEXT_02 = new String(codes02, 0, index02);

        int mask03 = MaskSource.value() ^ (0x7274c0ef ^ 0x2d05f14a);
        // mask03 and the key both come from MaskSource.value(), so when both calls return the same
        // value it cancels and the key is just the low 16 bits of the constant part.
        TEXT_03 = ShortKeyDecoder.decode("", (short) (MaskSource.value() ^ mask03));

        int mask04 = SeededRandom.nextInt() ^ (0x575c530a ^ 0xc5ae35b7);
        // Two keys go to PairKeyDecoder; each SeededRandom.nextInt() call is separate, so each key
        // depends on what its own calls return.
        TEXT_04 = PairKeyDecoder.decode("", (short) (SeededRandom.nextInt() ^ (0x6199e885 ^ 0x9e661544)),
                (short) (SeededRandom.nextInt() ^ mask04));

        int mask05 = KeyProviderC.getKey() ^ 0xe1c89f8a;
        int shiftMask05 = KeyProviderE.getKey() ^ (0x249ff1dc ^ 0x21eedc92);
        // The masks come from KeyProviderC and KeyProviderE and are then XORed with ShiftSource,
        // so each of these keys mixes two sources.
        short key05 = (short) (ShiftSource.value() ^ mask05);
        short shift05 = (short) (ShiftSource.value() ^ shiftMask05);
        int[] codes05 = new int["".length()];
        CodePointReader cursor05 = new CodePointReader("");
        int index05 = 0;
        while (cursor05.hasNext()) {
            int codePoint = cursor05.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Unlike TEXT_01, shift05 is added back rather than subtracted.
            codes05[index05] = mapper.fromCode(mapper.toCode(codePoint) - (key05 + index05) + shift05);
            index05++;
        }
        TEXT_05 = new String(codes05, 0, index05);

        int mask06 = ShiftSource.value() ^ 0x45febad8;
        TEXT_06 = LegacyUtils.decodeStringShift("", (short) (KeyProviderC.getKey() ^ mask06));

        short key07 = (short) (ShiftSource.value() ^ (0x46ab069 ^ 0x14e06f45 ^ 0x108aa572));
        int[] codes07 = new int["".length()];
        CodePointReader cursor07 = new CodePointReader("");
        int index07 = 0;
        while (cursor07.hasNext()) {
            int codePoint = cursor07.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Adds twice the key plus the index, e.g. code 50 at index 3 with key07 4 gives 4 + 4
            // + 3 + 50 = 61.
            codes07[index07] = mapper.fromCode(key07 + key07 + index07 + mapper.toCode(codePoint));
            index07++;
        }
        TEXT_07 = new String(codes07, 0, index07);

        // Constants decoded by other classes pass only the literal and the key; the formulas live
        // in those decoders.
        TEXT_08 = JarVerifier.decodeWithKey("",
                (short) (ShiftSource.value() ^ (0x14965e30 ^ 0x149605cb)));

        int mask09 = KeyProviderE.getKey() ^ 0xfa8ea2fb;
        short key09 = (short) (SeededRandom.nextInt() ^ mask09);
        int[] codes09 = new int["".length()];
        CodePointReader cursor09 = new CodePointReader("");
        int index09 = 0;
        while (cursor09.hasNext()) {
            int codePoint = cursor09.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            short[] keys = KeyTable.keys;
            // Precedence makes this (keys[i % length] ^ (2 * key09 + i)) + code, an addition where
            // TEXT_02 subtracts.
            codes09[index09] = mapper.fromCode((keys[index09 % keys.length] ^ key09 + key09 + index09) + code);
            index09++;
        }
        TEXT_09 = new String(codes09, 0, index09);

        int mask10 = KeyProviderC.getKey() ^ 0x1e377876;
        short key10 = (short) (OffsetSource.value() ^ mask10);
        int[] codes10 = new int["".length()];
        CodePointReader cursor10 = new CodePointReader("");
        int index10 = 0;
        while (cursor10.hasNext()) {
            int codePoint = cursor10.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Same as TEXT_07 but with three times the key.
            codes10[index10] = mapper.fromCode(key10 + key10 + key10 + index10 + mapper.toCode(codePoint));
            index10++;
        }
        TEXT_10 = new String(codes10, 0, index10);

        int mask11 = KeyProviderE.getKey() ^ (0x72c70d77 ^ 0x8849decf);
        int shiftMask11 = MaskSource.value() ^ (0x784777b ^ 0x58f54d4b);
        short key11 = (short) (SaltSource.value() ^ mask11);
        short shift11 = (short) (SaltSource.value() ^ shiftMask11);
        int[] codes11 = new int["".length()];
        CodePointReader cursor11 = new CodePointReader("");
        int index11 = 0;
        while (cursor11.hasNext()) {
            int codePoint = cursor11.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes11[index11] = mapper.fromCode(key11 + index11 + mapper.toCode(codePoint) + shift11);
            index11++;
        }
        TEXT_11 = new String(codes11, 0, index11);

        int mask12 = SaltSource.value() ^ 0x9d6a706c;
        // SaltSource.value() feeds both mask12 and the key, so it cancels as in TEXT_03 when both
        // calls agree.
        TEXT_12 = ShortKeyDecoder.decodeMasked("",
                (short) (SaltSource.value() ^ mask12));

        int mask13 = SeededRandom.nextInt() ^ (0x30ff34d6 ^ 0xa20d784e);
        TEXT_13 = PairKeyDecoder.decodeShifted("",
                (short) (SeedProvider.seedValue() ^ (0x4b6371ce ^ 0x684b3dc7 ^ 0xdcd7b257)), (short) (SeedProvider.seedValue() ^ mask13));

        TEXT_14 = ApkPathResolver.decodeText("",
                (short) (SeededRandom.nextInt() ^ (0x1bbac49b ^ 0xe44547ff)));

        int mask15 = OffsetSource.value() ^ 0x87d9bb02;
        TEXT_15 = ApkPathResolver.decodeTextVariant("", (short) (KeyProviderE.getKey() ^ mask15));

        TEXT_16 = JarVerifier.decodeWithMask("", (short) (SeedProvider.seedValue() ^ (0x57b9bcf3 ^ 0x52a6a47d ^ 0xfae0b54d)));

        int stepMask17 = SaltSource.value() ^ 0x9d6a556c;
        short key17 = (short) (SeedProvider.seedValue() ^ (0x4964f44d ^ 0xb69b1eb0));
        short step17 = (short) (SeedProvider.seedValue() ^ stepMask17);
        int[] codes17 = new int["".length()];
        CodePointReader cursor17 = new CodePointReader("");
        int index17 = 0;
        while (cursor17.hasNext()) {
            int codePoint = cursor17.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Parses as ((i * step17) ^ key17) + code, so the XOR mask changes with the position.
            codes17[index17] = mapper.fromCode((index17 * step17 ^ key17) + mapper.toCode(codePoint));
            index17++;
        }
        TEXT_17 = new String(codes17, 0, index17);

        // Both keys here come from the same source XORed with different constants.
        TEXT_18 = PairKeyDecoder.decodeMasked("", (short) (SaltSource.value() ^ (0x4a01f1e2 ^ 0xb5fe6f69)),
                (short) (SaltSource.value() ^ (0x51f03240 ^ 0xae0f899c)));

        TEXT_19 = ApkPathResolver.decodeTextWithKey("",
                (short) (KeyProviderE.getKey() ^ (0x62c86a2a ^ 0x6e119682 ^ 0xcd9bed5)),
                (short) (KeyProviderE.getKey() ^ (0x6d9efb0c ^ 0x50f575a5 ^ 0x3d6b8ff3)));

        int mask20 = MaskSource.value() ^ (0x4ec5fb71 ^ 0x11b49bc6);
        int shiftMask20 = KeyProviderE.getKey() ^ (0x2d2cd93a ^ 0xd7a21e3b);
        TEXT_20 = LegacyUtils.decodeStringKeyed("", (short) (KeyProviderC.getKey() ^ mask20), (short) (KeyProviderC.getKey() ^ shiftMask20));

        TEXT_21 = ShortKeyDecoder.decode("", (short) (MaskSource.value() ^ (0x20c9b824 ^ 0x145cabab ^ 0xcb6aef5d)));

        int mask22 = ShiftSource.value() ^ 0x45fedb89;
        TEXT_22 = PairKeyDecoder.decode("", (short) (SeededRandom.nextInt() ^ (0x1163369 ^ 0xfee98386)),
                (short) (SeededRandom.nextInt() ^ mask22));

        TEXT_23 = DualKeyDecoder.decode("",
                (short) (KeyProviderE.getKey() ^ (0x63199791 ^ 0x7d9c6159 ^ 0x1e85d9ef)),
                (short) (KeyProviderE.getKey() ^ (0x30e4e4c9 ^ 0x30e494db)));

        int mask24 = SeedProvider.seedValue() ^ 0xef727175;
        TEXT_24 = LegacyUtils.decodeStringShift("", (short) (KeyProviderC.getKey() ^ mask24));

        int mask25 = KeyProviderE.getKey() ^ 0x5711cd8;
        TEXT_25 = JarVerifier.decodeWithDoubleKey("", (short) (ShiftSource.value() ^ mask25));

        int mask26 = MaskSource.value() ^ 0x5f712216;
        short key26 = (short) (SeedProvider.seedValue() ^ mask26);
        int[] codes26 = new int["".length()];
        CodePointReader cursor26 = new CodePointReader("");
        int index26 = 0;
        while (cursor26.hasNext()) {
            int codePoint = cursor26.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            short[] keys = KeyTable.keys;
            // Subtracts keys[i % length] ^ (key26 + i) from the code, using a single key plus the
            // index.
            codes26[index26] = mapper.fromCode(code - (keys[index26 % keys.length] ^ key26 + index26));
            index26++;
        }
        TEXT_26 = new String(codes26, 0, index26);

        short key27 = (short) (OffsetSource.value() ^ (0x39518910 ^ 0x3794b760 ^ 0xf13ada4f));
        int[] codes27 = new int["".length()];
        CodePointReader cursor27 = new CodePointReader("");
        int index27 = 0;
        while (cursor27.hasNext()) {
            int codePoint = cursor27.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            short[] keys = KeyTable.keys;
            // Same formula as TEXT_09, with key27 taken from OffsetSource.
            codes27[index27] = mapper.fromCode((keys[index27 % keys.length] ^ key27 + key27 + index27) + code);
            index27++;
        }
        TEXT_27 = new String(codes27, 0, index27);
    }

    public StringConstants3() {
        // Decodes its message with the TEXT_10 formula (three times the key plus the index) and
        // then always throws, so no instance is ever created.
        short key = (short) (KeyProviderC.getKey() ^ 0xfffff273);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[index] = mapper.fromCode(key + key + key + index + mapper.toCode(codePoint));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new AssertionError(message);
    }
}
