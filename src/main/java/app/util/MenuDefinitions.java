/*
 * Builds one shared lookup table of field descriptors, keyed by strings decoded at run time, and
 * answers lookups from it. The static initializer decodes `label`, creates `registry2` and fills
 * it through `registerMenus`. `registerMenus` first calls `SchemaRegistry.populate`, then builds
 * descriptors into parent chains and puts each one under a decoded key. Every name and key comes
 * either from an inline loop that shifts each code point within its `GlyphCodec` alphabet by a
 * seed-derived amount, or from a helper decoder given a seed XORed with a constant.
 * `createSimpleType` and `getFactory` both work from the static `registry2`.
 */
package app.util;

/**
 * Subclass of SchemaRegistry whose two overrides are backed by the class-wide `registry2`, so
 * every instance sees the same entries.
 */
public class MenuDefinitions extends SchemaRegistry {
    /**
     * Final, so it is assigned exactly once, by the first loop of the static initializer, before
     * `registry2` is created.
     */
    public static final String label;
    /**
     * Public, static and not final, so it is shared by all instances and can be reassigned from
     * outside; both overrides read whatever table it holds at call time.
     */
    public static EntryHashTable registry2;

    static {
        // Casting to short keeps only the low 16 bits of the XOR, so the key can come out
        // negative; for example a result of 0x8000 becomes -32768.
        short labelKey = (short) (RandomBits.getSeed() ^ 0x799d);
        // Sized by the source's char count, which is at least its code point count because a
        // surrogate pair is two chars but one code point, so the write index cannot run past the
        // array.
        int[] labelCodes = new int["".length()];
        CodePointReader labelReader = new CodePointReader("");
        int labelIndex = 0;
        while (labelReader.hasNext()) {
            int codePoint = labelReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The shift grows by one per position: with labelKey 3, at labelIndex 2 a code point
            // whose alphabet index is 10 is rebuilt from index 3 + 2 + 10 = 15.
            labelCodes[labelIndex] = codec.fromIndex(labelKey + labelIndex + codec.toIndex(codePoint));
            labelIndex++;
        }
        // Only the first labelIndex slots are filled, so the count bounds the string rather than
        // the array length.
        label = new String(labelCodes, 0, labelIndex);
        // The assignment inside the argument stores the new table in `registry2` before
        // `registerMenus` fills it, so the field and the populated table are the same object.
        registerMenus(registry2 = new EntryHashTable(89));
    }

    /**
     * Fills the given table in place and returns nothing; the parameter is the table being filled,
     * despite its name. Order matters: `populate` runs first because `desc1` is read back from the
     * table right after, and later descriptors name earlier ones as parents, so each must be built
     * before the ones that refer to it.
     */
    public static void registerMenus(EntryHashTable authenticator) {
        SchemaRegistry.populate(authenticator);
        // One ParserState object is passed to every attach call below; its `mode`, `level` and
        // `title` fields are changed between registrations, so each attach receives the values set
        // most recently before it.
        ParserState deviceList = new ParserState();
        // Parent passed to `desc2` through `desc7`, the descriptors built directly under the root.
        FieldDescriptor2 deviceSelectionListener = FieldDescriptor2.ROOT;
        short key0 = (short) (RandomBits.getSeed() ^ 0x42eb);
        short step0 = (short) (RandomBits.getSeed() ^ 0x51e3);
        int[] codes0 = new int["".length()];
        CodePointReader reader0 = new CodePointReader("");
        int index0 = 0;
        while (reader0.hasNext()) {
            int codePoint = reader0.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toIndex(codePoint);
            short[] table = ShiftTable.KEYS;
            // Java binds `+` and `*` tighter than `^`, so this computes `table[i % len] ^ (key0 +
            // key0 + index0 * step0)` and then adds the offset; with table entry 5, key0 1, step0
            // 2 and index0 1: 1 + 1 + 2 = 4, 5 ^ 4 = 1, and the new index is offset + 1. The
            // modulo cycles through KEYS, so with four entries, position 5 reuses entry 1.
            codes0[index0] = codec.fromIndex((table[index0 % table.length] ^ key0 + key0 + index0 * step0) + offset);
            index0++;
        }
        // Reads back an entry that `populate`, or earlier content of the table, put there. The
        // cast throws ClassCastException if that entry is not a FieldDescriptor2. The result
        // becomes the parent of `desc8`.
        FieldDescriptor2 desc1 = (FieldDescriptor2) authenticator.get(new String(codes0, 0, index0));
        short key1 = (short) (RandomBits.getSeed() ^ 0x43f0);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int index1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Here the key is XORed with the position instead of added: key1 6 at index 3 shifts
            // by 6 ^ 3 = 5.
            codes1[index1] = codec.fromIndex((key1 ^ index1) + codec.toIndex(codePoint));
            index1++;
        }
        // The nine-argument form takes a parent, a name, two shorts, four flags and a trailing
        // short; `desc2` through `desc7` all use it with ROOT as parent.
        FieldDescriptor2 desc2 = new FieldDescriptor2(deviceSelectionListener, new String(codes1, 0, index1), (short) 4, (short) 1, true, true, true, true, (short) 5);
        // The table key is decoded by a separate helper with its own seed, apart from the name
        // decoded above, so the key a descriptor is stored under and the name it carries are
        // produced independently.
        authenticator.put(ApkPathResolver.decodeText("", (short) (MersenneTwister.getSeedInt() ^ 0xffffaa0b)), desc2);
        short key2 = (short) (RandomBits.getSeed() ^ 0x3592);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int index2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // This loop shifts downward: an alphabet index of 20 with key2 4 at index2 1 becomes
            // 20 - (4 + 1) = 15.
            codes2[index2] = codec.fromIndex(codec.toIndex(codePoint) - (key2 + index2));
            index2++;
        }
        FieldDescriptor2 desc3 = new FieldDescriptor2(deviceSelectionListener, new String(codes2, 0, index2), (short) 5, (short) 1, true, true, true, true, (short) 6);
        authenticator.put(StringDecoderC.decodeStringAlpha("", (short) (SeedGenerator.getSeed() ^ 0xffffe032), (short) (SeedGenerator.getSeed() ^ 0xfffff4a8)), desc3);
        // `desc4` is built before its key is decoded; it is stored only when the loop below
        // finishes.
        FieldDescriptor2 desc4 = new FieldDescriptor2(deviceSelectionListener, CryptoUtils.decodeString("", (short) (KeyProviderE.getSeedValue() ^ 0x2cfb), (short) (KeyProviderE.getSeedValue() ^ 0x3526)), (short) 6, (short) 1, false, false, false, true, (short) 7);
        short key3 = (short) (SeedGenerator.getSeed() ^ 0xffff8af2);
        short step3 = (short) (SeedGenerator.getSeed() ^ 0xffff8a7f);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int index3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Subtracts the position-grown key and then a fixed step: index 30 with key3 2, index3
            // 1 and step3 5 gives 30 - 3 - 5 = 22.
            codes3[index3] = codec.fromIndex(codec.toIndex(codePoint) - (key3 + index3) - step3);
            index3++;
        }
        authenticator.put(new String(codes3, 0, index3), desc4);
        // Built with a second short of 0 where `desc2`–`desc4` pass 1, and its flags match
        // `desc4`'s.
        FieldDescriptor2 desc5 = new FieldDescriptor2(deviceSelectionListener, LegacyUtils.decodeStringKeyed("", (short) (KeyProviderC.getSeedValue() ^ 0xfffffc4e), (short) (KeyProviderC.getSeedValue() ^ 0xffffc451)), (short) 15, (short) 0, false, false, false, true, (short) 16);
        short key4 = (short) (KeyProviderC.getSeedValue() ^ 0xfffff93b);
        int[] codes4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int index4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Subtracts the key XORed with the position: key4 6 at index4 3 removes 6 ^ 3 = 5.
            codes4[index4] = codec.fromIndex(codec.toIndex(codePoint) - (key4 ^ index4));
            index4++;
        }
        authenticator.put(new String(codes4, 0, index4), desc5);
        short key5 = (short) (SeedGenerator.getSeed() ^ 0xffffe385);
        short step5 = (short) (SeedGenerator.getSeed() ^ 0xffffeb52);
        int[] codes5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int index5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // `*` binds tighter than `^`, so the amount removed is `(index5 * step5) ^ key5`:
            // index5 2, step5 3 and key5 1 give 6 ^ 1 = 7.
            codes5[index5] = codec.fromIndex(codec.toIndex(codePoint) - (index5 * step5 ^ key5));
            index5++;
        }
        FieldDescriptor2 desc6 = new FieldDescriptor2(deviceSelectionListener, new String(codes5, 0, index5), (short) 18, (short) 0, false, false, false, true, (short) 19);
        authenticator.put(StringDecoderC.decodeStringBeta("", (short) (SeedProvider.seedValue() ^ 0xffff955f), (short) (SeedProvider.seedValue() ^ 0xffffdee3)), desc6);
        // `desc7` passes 20 for both its first and its trailing short.
        FieldDescriptor2 desc7 = new FieldDescriptor2(deviceSelectionListener, LegacyUtils.decodeStringShift("", (short) (XorShiftState.seedValue() ^ 0xffff95a7)), (short) 20, (short) 0, false, false, false, true, (short) 20);
        short key6 = (short) (KeyProviderC.getSeedValue() ^ 0xffffb31e);
        int[] codes6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int index6 = 0;
        while (reader6.hasNext()) {
            int codePoint = reader6.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Adds the key twice plus the position: key6 2 at index6 3 adds 2 + 2 + 3 = 7 to the
            // alphabet index.
            codes6[index6] = codec.fromIndex(key6 + key6 + index6 + codec.toIndex(codePoint));
            index6++;
        }
        authenticator.put(new String(codes6, 0, index6), desc7);
        // Set before `desc8` is attached, so that attach call receives mode 1; every later attach
        // in this method is preceded by a reset to 2 or by a `level` change.
        deviceList.mode = 1;
        // The seven-argument form takes a parent, a name, a second string, a short, a flag, a null
        // argument and a trailing short; `desc8` hangs under the descriptor read back from the
        // table.
        FieldDescriptor2 desc8 = new FieldDescriptor2(desc1, JarVerifier.decodeWithTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb6f7)), LabelDecoder.decode("", (short) (RandomBits.getSeed() ^ 0x540)), (short) 0, false, null, (short) 21);
        // Attached only after `mode` is set and before the next change to `deviceList`.
        desc8.attach(deviceList, (short) 16, (short) 0);
        short key7 = (short) (MersenneTwister.getSeedInt() ^ 0xffff8ae7);
        int[] codes7 = new int["".length()];
        CodePointReader reader7 = new CodePointReader("");
        int index7 = 0;
        while (reader7.hasNext()) {
            int codePoint = reader7.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Adds the key three times plus the position: key7 1 at index7 2 adds 1 + 1 + 1 + 2 =
            // 5.
            codes7[index7] = codec.fromIndex(key7 + key7 + key7 + index7 + codec.toIndex(codePoint));
            index7++;
        }
        authenticator.put(new String(codes7, 0, index7), desc8);
        deviceList.mode = 2;
        String name9 = StringDecoderC.decodeStringGamma("", (short) (KeyProviderC.getSeedValue() ^ 0xffff9555), (short) (KeyProviderC.getSeedValue() ^ 0xffffd40a));
        short key8 = (short) (KeyProviderC.getSeedValue() ^ 0xffffc582);
        int[] codes8 = new int["".length()];
        CodePointReader reader8 = new CodePointReader("");
        int index8 = 0;
        while (reader8.hasNext()) {
            int codePoint = reader8.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes8[index8] = codec.fromIndex(key8 + index8 + codec.toIndex(codePoint));
            index8++;
        }
        // `desc9` is the child of `desc8`, and `desc10`, `desc11` and `desc20` are all built under
        // it, so it must exist before any of them.
        FieldDescriptor2 desc9 = new FieldDescriptor2(desc8, name9, new String(codes8, 0, index8), (short) 0, false, null, (short) 22);
        desc9.attach(deviceList, (short) 16, (short) 0);
        short key9 = (short) (SeededRandom.nextInt() ^ 0xffffb140);
        short step9 = (short) (SeededRandom.nextInt() ^ 0xffffe20e);
        int[] codes9 = new int["".length()];
        CodePointReader reader9 = new CodePointReader("");
        int index9 = 0;
        while (reader9.hasNext()) {
            int codePoint = reader9.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toIndex(codePoint);
            short[] table = ShiftTable.KEYS;
            // Same table mixing as the first loop: `(KEYS entry ^ (key9 + key9 + index9 * step9))
            // + offset`.
            codes9[index9] = codec.fromIndex((table[index9 % table.length] ^ key9 + key9 + index9 * step9) + offset);
            index9++;
        }
        authenticator.put(new String(codes9, 0, index9), desc9);
        deviceList.mode = 2;
        // `title` is set here and not changed again in this method, so it stays on the shared
        // state for every attach call after this point.
        deviceList.title = ApkPathResolver.decodeXorText("", (short) (KeyProviderC.getSeedValue() ^ 0xffffd245));
        short key10 = (short) (MersenneTwister.getSeedInt() ^ 0xffffeb9f);
        int[] codes10 = new int["".length()];
        CodePointReader reader10 = new CodePointReader("");
        int index10 = 0;
        while (reader10.hasNext()) {
            int codePoint = reader10.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Subtracts three times the key plus the position: index 40 with key10 2 at index10 1
            // gives 40 - 7 = 33.
            codes10[index10] = codec.fromIndex(codec.toIndex(codePoint) - (key10 + key10 + key10 + index10));
            index10++;
        }
        String name10 = new String(codes10, 0, index10);
        short key11 = (short) (SeededRandom.nextInt() ^ 0xfffff7ad);
        int[] codes11 = new int["".length()];
        CodePointReader reader11 = new CodePointReader("");
        int index11 = 0;
        while (reader11.hasNext()) {
            int codePoint = reader11.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes11[index11] = codec.fromIndex(codec.toIndex(codePoint) - (key11 + index11));
            index11++;
        }
        FieldDescriptor2 desc10 = new FieldDescriptor2(desc9, name10, new String(codes11, 0, index11), (short) 0, false, null, (short) 23);
        // Unlike its neighbours, `desc10` is attached with 24 as the first short instead of 16.
        desc10.attach(deviceList, (short) 24, (short) 0);
        authenticator.put(StringDecoderC.decodeStringAlpha("", (short) (SeedProvider.seedValue() ^ 0xffffdb97), (short) (SeedProvider.seedValue() ^ 0xffffb3c4)), desc10);
        deviceList.mode = 2;
        String name11 = CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffdbc1), (short) (MersenneTwister.getSeedInt() ^ 0xffffb31d));
        short key12 = (short) (RandomBits.getSeed() ^ 0x496b);
        short step12 = (short) (RandomBits.getSeed() ^ 0x4ed6);
        int[] codes12 = new int["".length()];
        CodePointReader reader12 = new CodePointReader("");
        int index12 = 0;
        while (reader12.hasNext()) {
            int codePoint = reader12.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes12[index12] = codec.fromIndex(codec.toIndex(codePoint) - (key12 + index12) - step12);
            index12++;
        }
        FieldDescriptor2 desc11 = new FieldDescriptor2(desc9, name11, new String(codes12, 0, index12), (short) 0, false, null, (short) 25);
        // The indexed form takes a fourth short; `desc20`, `desc11` and `desc12` receive 1, 2 and
        // 3.
        desc11.attachWithIndex(deviceList, (short) 16, (short) 0, (short) 2);
        short key13 = (short) (SeedGenerator.getSeed() ^ 0xffffea9d);
        short step13 = (short) (SeedGenerator.getSeed() ^ 0xffffe16d);
        int[] codes13 = new int["".length()];
        CodePointReader reader13 = new CodePointReader("");
        int index13 = 0;
        while (reader13.hasNext()) {
            int codePoint = reader13.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toIndex(codePoint);
            short[] table = ShiftTable.KEYS;
            // With precedence applied the amount is `KEYS entry ^ ((index13 * step13) + key13)`:
            // entry 6, index13 1, step13 2, key13 1 gives 6 ^ 3 = 5, subtracted from the offset.
            codes13[index13] = codec.fromIndex(offset - (table[index13 % table.length] ^ index13 * step13 + key13));
            index13++;
        }
        authenticator.put(new String(codes13, 0, index13), desc11);
        deviceList.mode = 2;
        short key14 = (short) (SeedGenerator.getSeed() ^ 0xffffdd9a);
        int[] codes14 = new int["".length()];
        CodePointReader reader14 = new CodePointReader("");
        int index14 = 0;
        while (reader14.hasNext()) {
            int codePoint = reader14.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes14[index14] = codec.fromIndex(codec.toIndex(codePoint) - (key14 ^ index14));
            index14++;
        }
        String name12 = new String(codes14, 0, index14);
        short key15 = (short) (MersenneTwister.getSeedInt() ^ 0xffffa44b);
        short step15 = (short) (MersenneTwister.getSeedInt() ^ 0xffffbb1b);
        int[] codes15 = new int["".length()];
        CodePointReader reader15 = new CodePointReader("");
        int index15 = 0;
        while (reader15.hasNext()) {
            int codePoint = reader15.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes15[index15] = codec.fromIndex(codec.toIndex(codePoint) - (index15 * step15 ^ key15));
            index15++;
        }
        // `desc12` is the child of `desc11` and is the parent of `desc13`, `desc14` and `desc17`.
        FieldDescriptor2 desc12 = new FieldDescriptor2(desc11, name12, new String(codes15, 0, index15), (short) 0, false, null, (short) 26);
        desc12.attachWithIndex(deviceList, (short) 16, (short) 0, (short) 3);
        authenticator.put(StringDecoderC.decodeStringBeta("", (short) (KeyProviderE.getSeedValue() ^ 0x502c), (short) (KeyProviderE.getSeedValue() ^ 0x4bc5)), desc12);
        // Nine-argument form again, but parented under `desc12` rather than ROOT.
        FieldDescriptor2 desc13 = new FieldDescriptor2(desc12, LegacyUtils.decodeStringShift("", (short) (XorShiftState.seedValue() ^ 0xffffcc22)), (short) 21, (short) 0, false, false, false, true, (short) 27);
        short key16 = (short) (KeyProviderE.getSeedValue() ^ 0x5ab8);
        int[] codes16 = new int["".length()];
        CodePointReader reader16 = new CodePointReader("");
        int index16 = 0;
        while (reader16.hasNext()) {
            int codePoint = reader16.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes16[index16] = codec.fromIndex(key16 + key16 + index16 + codec.toIndex(codePoint));
            index16++;
        }
        authenticator.put(new String(codes16, 0, index16), desc13);
        short key17 = (short) (MersenneTwister.getSeedInt() ^ 0xffffc5d6);
        int[] codes17 = new int["".length()];
        CodePointReader reader17 = new CodePointReader("");
        int index17 = 0;
        while (reader17.hasNext()) {
            int codePoint = reader17.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toIndex(codePoint);
            short[] table = ShiftTable.KEYS;
            // Here only the key and position are mixed before the XOR: `KEYS entry ^ (key17 +
            // index17)`.
            codes17[index17] = codec.fromIndex(offset - (table[index17 % table.length] ^ key17 + index17));
            index17++;
        }
        FieldDescriptor2 desc14 = new FieldDescriptor2(desc12, new String(codes17, 0, index17), (short) 22, (short) 0, false, false, false, true, (short) 28);
        short key18 = (short) (KeyProviderE.getSeedValue() ^ 0x4514);
        int[] codes18 = new int["".length()];
        CodePointReader reader18 = new CodePointReader("");
        int index18 = 0;
        while (reader18.hasNext()) {
            int codePoint = reader18.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toIndex(codePoint);
            short[] table = ShiftTable.KEYS;
            codes18[index18] = codec.fromIndex((table[index18 % table.length] ^ key18 + key18 + index18) + offset);
            index18++;
        }
        authenticator.put(new String(codes18, 0, index18), desc14);
        // Changed before `desc16` is attached; `mode` is left as set earlier.
        deviceList.level = 1;
        short key19 = (short) (XorShiftState.seedValue() ^ 0xffff8dd1);
        int[] codes19 = new int["".length()];
        CodePointReader reader19 = new CodePointReader("");
        int index19 = 0;
        while (reader19.hasNext()) {
            int codePoint = reader19.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes19[index19] = codec.fromIndex(key19 + key19 + key19 + index19 + codec.toIndex(codePoint));
            index19++;
        }
        // Six-argument form with a null first argument and `desc14` passed in a later slot; this
        // method does not put `desc15` in the table itself, but uses it as the parent of `desc16`.
        FieldDescriptor2 desc15 = new FieldDescriptor2(null, new String(codes19, 0, index19), (short) 0, desc14, true, null);
        short key20 = (short) (SeededRandom.nextInt() ^ 0xffffae42);
        short step20 = (short) (SeededRandom.nextInt() ^ 0xffffed36);
        int[] codes20 = new int["".length()];
        CodePointReader reader20 = new CodePointReader("");
        int index20 = 0;
        while (reader20.hasNext()) {
            int codePoint = reader20.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Adds key, position and step: key20 1, index20 2 and step20 3 add 6 to the alphabet
            // index.
            codes20[index20] = codec.fromIndex(key20 + index20 + codec.toIndex(codePoint) + step20);
            index20++;
        }
        String name16 = new String(codes20, 0, index20);
        short key21 = (short) (SeedGenerator.getSeed() ^ 0xfffface9);
        int[] codes21 = new int["".length()];
        CodePointReader reader21 = new CodePointReader("");
        int index21 = 0;
        while (reader21.hasNext()) {
            int codePoint = reader21.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes21[index21] = codec.fromIndex(key21 + index21 + codec.toIndex(codePoint));
            index21++;
        }
        // This six-argument form lacks the trailing short of the seven-argument one.
        FieldDescriptor2 desc16 = new FieldDescriptor2(desc15, name16, new String(codes21, 0, index21), (short) 0, false, null);
        // Attached with 2 as the first short, as are `desc19` and `desc22`, which follow the same
        // link-then-child pattern.
        desc16.attach(deviceList, (short) 2, (short) 0);
        authenticator.put(CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xfffffc0d), (short) (SeedProvider.seedValue() ^ 0xfffff844)), desc16);
        short key22 = (short) (SeedGenerator.getSeed() ^ 0xffffcd2d);
        int[] codes22 = new int["".length()];
        CodePointReader reader22 = new CodePointReader("");
        int index22 = 0;
        while (reader22.hasNext()) {
            int codePoint = reader22.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes22[index22] = codec.fromIndex((key22 ^ index22) + codec.toIndex(codePoint));
            index22++;
        }
        // `desc17` hangs under `desc12` alongside `desc13` and `desc14`.
        FieldDescriptor2 desc17 = new FieldDescriptor2(desc12, new String(codes22, 0, index22), (short) 23, (short) 0, false, false, false, true, (short) 29);
        authenticator.put(ApkPathResolver.decodeText("", (short) (SeededRandom.nextInt() ^ 0xfffff0c1)), desc17);
        deviceList.level = 1;
        // Mirrors `desc15`: it carries `desc17` in the later slot and becomes the parent of
        // `desc19`.
        FieldDescriptor2 desc18 = new FieldDescriptor2(null, JarVerifier.decodeWithOffset("", (short) (KeyProviderC.getSeedValue() ^ 0xffff8789)), (short) 0, desc17, true, null);
        FieldDescriptor2 desc19 = new FieldDescriptor2(desc18, StringDecoderC.decodeStringAlpha("", (short) (SeededRandom.nextInt() ^ 0xffffbe9e), (short) (SeededRandom.nextInt() ^ 0xfffff50c)), CryptoUtils.decodeString("", (short) (SeedGenerator.getSeed() ^ 0xffff8ddf), (short) (SeedGenerator.getSeed() ^ 0xffffc90c)), (short) 0, false, null);
        desc19.attach(deviceList, (short) 2, (short) 0);
        short key23 = (short) (XorShiftState.seedValue() ^ 0xffffea27);
        short step23 = (short) (XorShiftState.seedValue() ^ 0xffff9208);
        int[] codes23 = new int["".length()];
        CodePointReader reader23 = new CodePointReader("");
        int index23 = 0;
        while (reader23.hasNext()) {
            int codePoint = reader23.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes23[index23] = codec.fromIndex(codec.toIndex(codePoint) - (key23 + index23) - step23);
            index23++;
        }
        authenticator.put(new String(codes23, 0, index23), desc19);
        // Reset to 2 before `desc20` is attached with the indexed form.
        deviceList.mode = 2;
        String name20 = LegacyUtils.decodeStringKeyed("", (short) (KeyProviderE.getSeedValue() ^ 0x6c83), (short) (KeyProviderE.getSeedValue() ^ 0x489c));
        short key24 = (short) (RandomBits.getSeed() ^ 0x6a67);
        int[] codes24 = new int["".length()];
        CodePointReader reader24 = new CodePointReader("");
        int index24 = 0;
        while (reader24.hasNext()) {
            int codePoint = reader24.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes24[index24] = codec.fromIndex(codec.toIndex(codePoint) - (key24 ^ index24));
            index24++;
        }
        // Built under `desc9` with trailing short 24, after the `desc10`–`desc19` registrations.
        FieldDescriptor2 desc20 = new FieldDescriptor2(desc9, name20, new String(codes24, 0, index24), (short) 0, false, null, (short) 24);
        desc20.attachWithIndex(deviceList, (short) 16, (short) 0, (short) 1);
        short key25 = (short) (SeededRandom.nextInt() ^ 0xffffb682);
        short step25 = (short) (SeededRandom.nextInt() ^ 0xffffd621);
        int[] codes25 = new int["".length()];
        CodePointReader reader25 = new CodePointReader("");
        int index25 = 0;
        while (reader25.hasNext()) {
            int codePoint = reader25.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes25[index25] = codec.fromIndex(codec.toIndex(codePoint) - (index25 * step25 ^ key25));
            index25++;
        }
        authenticator.put(new String(codes25, 0, index25), desc20);
        deviceList.level = 1;
        // Mirrors `desc15` and `desc18`, carrying `desc20` in the later slot.
        FieldDescriptor2 desc21 = new FieldDescriptor2(null, StringDecoderC.decodeStringBeta("", (short) (SeedProvider.seedValue() ^ 0xffff8bce), (short) (SeedProvider.seedValue() ^ 0xfffff6cd)), (short) 0, desc20, true, null);
        short key26 = (short) (SeedGenerator.getSeed() ^ 0xffffee60);
        int[] codes26 = new int["".length()];
        CodePointReader reader26 = new CodePointReader("");
        int index26 = 0;
        while (reader26.hasNext()) {
            int codePoint = reader26.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Subtracts twice the key plus the position: index 50, key26 3 and index26 1 give 50 -
            // 7 = 43.
            codes26[index26] = codec.fromIndex(codec.toIndex(codePoint) - (key26 + key26 + index26));
            index26++;
        }
        // Name decoded by the loop above; the second string comes from a helper decoder.
        FieldDescriptor2 desc22 = new FieldDescriptor2(desc21, new String(codes26, 0, index26), JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderC.getSeedValue() ^ 0xffff8564)), (short) 0, false, null);
        desc22.attach(deviceList, (short) 2, (short) 0);
        short key27 = (short) (KeyProviderE.getSeedValue() ^ 0x3848);
        int[] codes27 = new int["".length()];
        CodePointReader reader27 = new CodePointReader("");
        int index27 = 0;
        while (reader27.hasNext()) {
            int codePoint = reader27.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toIndex(codePoint);
            short[] table = ShiftTable.KEYS;
            codes27[index27] = codec.fromIndex(offset - (table[index27 % table.length] ^ key27 + index27));
            index27++;
        }
        // Last registration: the table the caller passed now holds `populate`'s entries plus those
        // added here.
        authenticator.put(new String(codes27, 0, index27), desc22);
    }

    /**
     * Looks the name up in the shared `registry2` and casts the result; a stored object that is
     * not a MenuItem2 makes the cast throw ClassCastException.
     */
    @Override
    public MenuItem2 createSimpleType(String name) {
        return (MenuItem2) registry2.get(name);
    }

    /**
     * Returns whatever `copy()` produces from `registry2` rather than the shared table object
     * itself.
     */
    @Override
    public EntryHashTable getFactory() {
        return registry2.copy();
    }
}
