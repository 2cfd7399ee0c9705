/*
 * Builds one static table of built-in simple-type descriptors when the class is initialised, and
 * serves lookups and new derived types from it. The static block computes defaultName, creates the
 * table and calls populate. populate computes each key and type name at runtime from a short key,
 * a per-character index and sometimes a step or the shared KeyTable.keys. It then builds a
 * FieldDescriptor2 under a parent and stores it. Top-level descriptors hang off
 * FieldDescriptor2.ROOT, and a second tree grows under type30. createSimpleType reads the shared
 * table, while createList, createRestriction and createUnion build fresh descriptors that are not
 * registered.
 */
package app.util;

public class SchemaRegistry extends XmlFactory
{
	/**
	 * Shared by every instance and written only by the static block; createSimpleType reads it
	 * directly, so the descriptors it returns are the same objects for all callers.
	 */
	public static EntryHashTable registry;
	/**
	 * Computed once during class initialisation from two 16-bit keys, each the KeyProviderC seed
	 * XORed with its own constant.
	 */
	public static final String defaultName;
	static
	{
		// Each (short) cast keeps only the low 16 bits of the XOR, which become a sign-extended
		// int again when the decoder does arithmetic; for example, an int of 0x1ffff becomes
		// (short)-1.
		defaultName = ApkPathResolver.decodeTextWithKey("", (short)(KeyProviderC.seed() ^ 0xffffebad), (short)(KeyProviderC.seed() ^ 0xfffffe2c));
		// Creating and filling the table inside the same static block means Java class
		// initialisation finishes both before any instance method can read registry.
		registry = new EntryHashTable(53);
		// populate takes the table as a parameter, so every descriptor built below goes into
		// whatever map is passed here.
		populate(registry);
	}
	
	// Keys and type names are decoded at runtime from encoded literals; each descriptor is linked to its parent.
	public static void populate(EntryHashTable map)
	{
		// One ParserState is reused for every setType call below, and its value and scopeLevel
		// fields are reassigned between calls. Each setType sees whatever was assigned most
		// recently, so moving an assignment changes which descriptor receives it.
		ParserState ps = new ParserState();
		// ROOT is the parent of every descriptor up to type18, and the top of the tree that type30
		// extends.
		FieldDescriptor2 root = FieldDescriptor2.ROOT;
		
		// The root is stored under its own computed key, so a lookup can reach it like any other
		// entry.
		map.put(LegacyUtils.decodeStringKeyed("", (short)(KeyProviderC.seed() ^ 0xffffeef8), (short)(KeyProviderC.seed() ^ 0xffffb3ee)), root);
		String name2 = AppUtils.decodeStringOffset("", (short)(RandomBits.seed() ^ 0x47e6));
		// For type2 through type18 the fourth argument is always one less than the last, and the
		// last matches the variable's suffix. The fifth argument is 0, 1 or 2 across these
		// entries. Only type3 sets the second flag, and only type4 and type30 set the third.
		FieldDescriptor2 type2 = new FieldDescriptor2(
				root, name2, 
				(short) 1, (short) 0, false, 
				false, false, true, (short) 2);
		// The map key is computed separately from the descriptor's own name, with a different
		// decoder and seed source.
		map.put(CryptoUtils.decodeWithOffset("", (short)(SeededRandom.seed() ^ 0xffffbae9), (short)(SeededRandom.seed() ^ 0xffffb753)), type2);
		
		String name3 = StringDecoderC.decodePair("", (short)(SeedProvider.seed() ^ 0xffff8bd1), (short)(SeedProvider.seed() ^ 0xffff86e1));
		FieldDescriptor2 type3 = new FieldDescriptor2(
				root, name3, 
				(short) 2, (short) 0, false, 
				true, false, true, (short) 3);
		// Each inline decoder starts with a 16-bit key from a seed provider XORed with a constant.
		// It then walks the source by code point, so the index counts code points, not chars.
		short key0 = (short)(XorShiftState.seed() ^ 0xffff950c);
		// The array is sized by the source's char count, which is an upper bound because a code
		// point takes one or two chars.
		int[] codes0 = new int["".length()];
		// CharCursor yields int code points one at a time until hasNext is false.
		CharCursor cursor0 = new CharCursor("");
		int count0 = 0;
		while (cursor0.hasNext())
		{
			int ch = cursor0.next();
			// CharCodec.of chooses a codec for each character separately, so characters in one
			// string can be mapped through different code spaces.
			CharCodec codec = CharCodec.of(ch);
			// Subtracts twice the key plus the index from the character's code. With key 5, index
			// 2 and code 100, fromCode receives 100 - (5 + 5 + 2) = 88.
			codes0[count0] = codec.fromCode(codec.toCode(ch) - (key0 + key0 + count0));
			count0++;
		}
		// Passing count0 rather than the array length drops unused trailing slots, which appear
		// when surrogate pairs produce fewer code points than chars.
		map.put(new String(codes0, 0, count0), type3);
		
		short key1 = (short)(RandomBits.seed() ^ 0x65f7);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext())
		{
			int ch = cursor1.next();
			CharCodec codec = CharCodec.of(ch);
			// The mirror of the loop above: twice the key plus the index is added instead of
			// subtracted. With key 5, index 2 and code 100, fromCode receives 112.
			codes1[count1] = codec.fromCode(key1 + key1 + count1 + codec.toCode(ch));
			count1++;
		}
		String name4 = new String(codes1, 0, count1);
		FieldDescriptor2 type4 = new FieldDescriptor2(
				root, name4, 
				(short) 3, (short) 2, false, 
				false, true, true, (short) 4);
		map.put(JarVerifier.decodeWithTable("", (short)(SeedProvider.seed() ^ 0xffff879d)), type4);
		
		short key2 = (short)(KeyProviderC.seed() ^ 0xffff829a);
		int[] codes2 = new int["".length()];
		CharCursor cursor2 = new CharCursor("");
		int count2 = 0;
		while (cursor2.hasNext())
		{
			int ch = cursor2.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			// The table is indexed by position modulo its length, so it repeats for strings longer
			// than the table. It must be non-empty whenever the loop body runs, or the modulo
			// throws ArithmeticException.
			short[] table = KeyTable.keys;
			// Java binds + tighter than ^, so this is table entry ^ (2*key2 + count2), added to
			// the code. With entry 3, key 1 and index 0, the offset is 3 ^ 2 = 1.
			codes2[count2] = codec.fromCode((table[count2 % table.length] ^ key2 + key2 + count2) + code);
			count2++;
		}
		String name18 = new String(codes2, 0, count2);
		// type18 is built before type17. The order of map.put calls decides the order of insertion
		// into the table.
		FieldDescriptor2 type18 = new FieldDescriptor2(
				root, name18, 
				(short) 17, (short) 0, false, 
				false, false, true, (short) 18);
		short key3 = (short)(KeyProviderC.seed() ^ 0xffff9279);
		int[] codes3 = new int["".length()];
		CharCursor cursor3 = new CharCursor("");
		int count3 = 0;
		while (cursor3.hasNext())
		{
			int ch = cursor3.next();
			CharCodec codec = CharCodec.of(ch);
			// Adds three times the key plus the index. With key 2, index 1 and code 50, the result
			// is 50 + 6 + 1 = 57.
			codes3[count3] = codec.fromCode(key3 + key3 + key3 + count3 + codec.toCode(ch));
			count3++;
		}
		map.put(new String(codes3, 0, count3), type18);
		
		String name17 = StringDecoderC.decodeMixed("", (short)(KeyProviderE.seed() ^ 0x6f80), (short)(KeyProviderE.seed() ^ 0x5a77));
		FieldDescriptor2 type17 = new FieldDescriptor2(
				root, name17, 
				(short) 16, (short) 0, false, 
				false, false, true, (short) 17);
		short key4 = (short)(KeyProviderE.seed() ^ 0x3fbe);
		int[] codes4 = new int["".length()];
		CharCursor cursor4 = new CharCursor("");
		int count4 = 0;
		while (cursor4.hasNext())
		{
			int ch = cursor4.next();
			CharCodec codec = CharCodec.of(ch);
			// Adds the key plus the index, the single-key form of the shift.
			codes4[count4] = codec.fromCode(key4 + count4 + codec.toCode(ch));
			count4++;
		}
		map.put(new String(codes4, 0, count4), type17);
		
		short key5 = (short)(SeededRandom.seed() ^ 0xffffd050);
		short step5 = (short)(SeededRandom.seed() ^ 0xffff922c);
		int[] codes5 = new int["".length()];
		CharCursor cursor5 = new CharCursor("");
		int count5 = 0;
		while (cursor5.hasNext())
		{
			int ch = cursor5.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			// Parsed as table entry ^ (2*key5 + count5*step5), so the step scales the index before
			// the XOR. With step 3 at index 2, the index adds 6.
			codes5[count5] = codec.fromCode((table[count5 % table.length] ^ key5 + key5 + count5 * step5) + code);
			count5++;
		}
		String name8 = new String(codes5, 0, count5);
		// The descriptors from type8 to type15 all pass 1 as the fifth argument, unlike the 0 used
		// by type2, type3, type17 and type18.
		FieldDescriptor2 type8 = new FieldDescriptor2(
				root, name8, 
				(short) 7, (short) 1, false, 
				false, false, true, (short) 8);
		map.put(ApkPathResolver.decodeText("", (short)(SeedProvider.seed() ^ 0xffffa909)), type8);
		
		String name9 = ApkPathResolver.decodeXorText("", (short)(XorShiftState.seed() ^ 0xffffcf49));
		FieldDescriptor2 type9 = new FieldDescriptor2(
				root, name9, 
				(short) 8, (short) 1, false, 
				false, false, true, (short) 9);
		short key6 = (short)(XorShiftState.seed() ^ 0xffff8480);
		int[] codes6 = new int["".length()];
		CharCursor cursor6 = new CharCursor("");
		int count6 = 0;
		while (cursor6.hasNext())
		{
			int ch = cursor6.next();
			CharCodec codec = CharCodec.of(ch);
			// Subtracts only the key plus the index. With key 4, index 3 and code 90, the result
			// is 83.
			codes6[count6] = codec.fromCode(codec.toCode(ch) - (key6 + count6));
			count6++;
		}
		map.put(new String(codes6, 0, count6), type9);
		
		String name10 = StringDecoderC.decodeShifted("", (short)(SeededRandom.seed() ^ 0xffff8220), (short)(SeededRandom.seed() ^ 0xffffa975));
		FieldDescriptor2 type10 = new FieldDescriptor2(
				root, name10, 
				(short) 9, (short) 1, false, 
				false, false, true, (short) 10);
		short key7 = (short)(KeyProviderC.seed() ^ 0xfffff34d);
		short step7 = (short)(KeyProviderC.seed() ^ 0xffffa383);
		int[] codes7 = new int["".length()];
		CharCursor cursor7 = new CharCursor("");
		int count7 = 0;
		while (cursor7.hasNext())
		{
			int ch = cursor7.next();
			CharCodec codec = CharCodec.of(ch);
			// The step is subtracted after the key and index are added. With key 10, index 0, step
			// 4 and code 60, the result is 66.
			codes7[count7] = codec.fromCode(key7 + count7 + codec.toCode(ch) - step7);
			count7++;
		}
		map.put(new String(codes7, 0, count7), type10);
		
		short key8 = (short)(KeyProviderE.seed() ^ 0x2398);
		short step8 = (short)(KeyProviderE.seed() ^ 0x28a3);
		int[] codes8 = new int["".length()];
		CharCursor cursor8 = new CharCursor("");
		int count8 = 0;
		while (cursor8.hasNext())
		{
			int ch = cursor8.next();
			CharCodec codec = CharCodec.of(ch);
			// Both the key-plus-index offset and the step are subtracted. With key 2, index 1,
			// step 3 and code 40, the result is 34.
			codes8[count8] = codec.fromCode(codec.toCode(ch) - (key8 + count8) - step8);
			count8++;
		}
		String name11 = new String(codes8, 0, count8);
		FieldDescriptor2 type11 = new FieldDescriptor2(
				root, name11, 
				(short) 10, (short) 1, false, 
				false, false, true, (short) 11);
		map.put(LegacyUtils.decodeStringKeyed("", (short)(KeyProviderC.seed() ^ 0xffffd36d), (short)(KeyProviderC.seed() ^ 0xffff9860)), type11);
		
		String name12 = AppUtils.decodeStringOffset("", (short)(KeyProviderC.seed() ^ 0xffffaaa3));
		FieldDescriptor2 type12 = new FieldDescriptor2(
				root, name12, 
				(short) 11, (short) 1, false, 
				false, false, true, (short) 12);
		short key9 = (short)(RandomBits.seed() ^ 0x5709);
		short step9 = (short)(RandomBits.seed() ^ 0x2655);
		int[] codes9 = new int["".length()];
		CharCursor cursor9 = new CharCursor("");
		int count9 = 0;
		while (cursor9.hasNext())
		{
			int ch = cursor9.next();
			CharCodec codec = CharCodec.of(ch);
			// Parsed as (count9*step9) ^ key9, so the index is scaled first and then XORed with
			// the key. At index 0 the offset is just the key.
			codes9[count9] = codec.fromCode(codec.toCode(ch) - (count9 * step9 ^ key9));
			count9++;
		}
		map.put(new String(codes9, 0, count9), type12);
		
		short key10 = (short)(SeedGenerator.seed() ^ 0xffff831a);
		short step10 = (short)(SeedGenerator.seed() ^ 0xffffd10f);
		int[] codes10 = new int["".length()];
		CharCursor cursor10 = new CharCursor("");
		int count10 = 0;
		while (cursor10.hasNext())
		{
			int ch = cursor10.next();
			CharCodec codec = CharCodec.of(ch);
			// The key and index are subtracted, then the step is added back, so the net offset at
			// index 0 is step10 - key10.
			codes10[count10] = codec.fromCode(codec.toCode(ch) - (key10 + count10) + step10);
			count10++;
		}
		String name13 = new String(codes10, 0, count10);
		FieldDescriptor2 type13 = new FieldDescriptor2(
				root, name13, 
				(short) 12, (short) 1, false, 
				false, false, true, (short) 13);
		short key11 = (short)(KeyProviderE.seed() ^ 0x1800);
		int[] codes11 = new int["".length()];
		CharCursor cursor11 = new CharCursor("");
		int count11 = 0;
		while (cursor11.hasNext())
		{
			int ch = cursor11.next();
			CharCodec codec = CharCodec.of(ch);
			codes11[count11] = codec.fromCode(codec.toCode(ch) - (key11 + key11 + count11));
			count11++;
		}
		map.put(new String(codes11, 0, count11), type13);
		
		String name14 = JarVerifier.decodeWithOffset("", (short)(SeedProvider.seed() ^ 0xffffabf8));
		FieldDescriptor2 type14 = new FieldDescriptor2(
				root, name14, 
				(short) 13, (short) 1, false, 
				false, false, true, (short) 14);
		short key12 = (short)(KeyProviderE.seed() ^ 0x3e8a);
		int[] codes12 = new int["".length()];
		CharCursor cursor12 = new CharCursor("");
		int count12 = 0;
		while (cursor12.hasNext())
		{
			int ch = cursor12.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			// The table entry is XORed with key12 + count12 and the result subtracted. This undoes
			// the additive table form above only when the same key and table are used.
			codes12[count12] = codec.fromCode(code - (table[count12 % table.length] ^ key12 + count12));
			count12++;
		}
		map.put(new String(codes12, 0, count12), type14);
		
		short key13 = (short)(KeyProviderE.seed() ^ 0x6be9);
		int[] codes13 = new int["".length()];
		CharCursor cursor13 = new CharCursor("");
		int count13 = 0;
		while (cursor13.hasNext())
		{
			int ch = cursor13.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			codes13[count13] = codec.fromCode((table[count13 % table.length] ^ key13 + key13 + count13) + code);
			count13++;
		}
		String name15 = new String(codes13, 0, count13);
		FieldDescriptor2 type15 = new FieldDescriptor2(
				root, name15, 
				(short) 14, (short) 1, false, 
				false, false, true, (short) 15);
		short key14 = (short)(KeyProviderE.seed() ^ 0x4237);
		int[] codes14 = new int["".length()];
		CharCursor cursor14 = new CharCursor("");
		int count14 = 0;
		while (cursor14.hasNext())
		{
			int ch = cursor14.next();
			CharCodec codec = CharCodec.of(ch);
			codes14[count14] = codec.fromCode(key14 + key14 + key14 + count14 + codec.toCode(ch));
			count14++;
		}
		map.put(new String(codes14, 0, count14), type15);
		
		short key15 = (short)(XorShiftState.seed() ^ 0xffffe9de);
		short step15 = (short)(XorShiftState.seed() ^ 0xffff8cd5);
		int[] codes15 = new int["".length()];
		CharCursor cursor15 = new CharCursor("");
		int count15 = 0;
		while (cursor15.hasNext())
		{
			int ch = cursor15.next();
			CharCodec codec = CharCodec.of(ch);
			// Adds key, index and step. This is the one inline decoder of this shape in the
			// method.
			codes15[count15] = codec.fromCode(key15 + count15 + codec.toCode(ch) + step15);
			count15++;
		}
		String name30 = new String(codes15, 0, count15);
		// Unlike the earlier entries, type30's parent is type4, not the root. Every descriptor
		// built after it descends from type30.
		FieldDescriptor2 type30 = new FieldDescriptor2(
				type4, name30, 
				(short) 24, (short) 2, false, 
				false, true, true, (short) 30);
		map.put(AppUtils.decodeString("", (short)(MersenneTwister.seed() ^ 0xffffc8f9)), type30);
		
		short key16 = (short)(KeyProviderE.seed() ^ 0x52a1);
		short step16 = (short)(KeyProviderE.seed() ^ 0x33aa);
		int[] codes16 = new int["".length()];
		CharCursor cursor16 = new CharCursor("");
		int count16 = 0;
		while (cursor16.hasNext())
		{
			int ch = cursor16.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			codes16[count16] = codec.fromCode((table[count16 % table.length] ^ key16 + key16 + count16 * step16) + code);
			count16++;
		}
		// The chained assignment both sets ps.value for type31 and keeps the string in savedValue,
		// which is later put into ps.scopeLevel before type37 is configured.
		String savedValue = ps.value = new String(codes16, 0, count16);
		short key17 = (short)(MersenneTwister.seed() ^ 0xffff90fc);
		int[] codes17 = new int["".length()];
		CharCursor cursor17 = new CharCursor("");
		int count17 = 0;
		while (cursor17.hasNext())
		{
			int ch = cursor17.next();
			CharCodec codec = CharCodec.of(ch);
			// XORs the key with the index rather than adding them. With key 6 at index 3 the
			// offset is 6 ^ 3 = 5.
			codes17[count17] = codec.fromCode((key17 ^ count17) + codec.toCode(ch));
			count17++;
		}
		String name31 = new String(codes17, 0, count17);
		// From here on, descriptors use the constructor that takes a parent, a name and a base
		// name, followed by a short, a flag, null and the descriptor's number.
		String baseName31 = ApkPathResolver.decodeXorText("", (short)(XorShiftState.seed() ^ 0xffff8c2b));
		FieldDescriptor2 type31 = new FieldDescriptor2(type30, name31, baseName31, 
				(short) 0, false, null, (short) 31);
		// type31 is configured with ps.value from the chained assignment. No scopeLevel has been
		// assigned yet at this point.
		type31.setType(ps, (short) 32, (short) 0);
		short key18 = (short)(SeedProvider.seed() ^ 0xffff8998);
		int[] codes18 = new int["".length()];
		CharCursor cursor18 = new CharCursor("");
		int count18 = 0;
		while (cursor18.hasNext())
		{
			int ch = cursor18.next();
			CharCodec codec = CharCodec.of(ch);
			codes18[count18] = codec.fromCode(codec.toCode(ch) - (key18 + count18));
			count18++;
		}
		// Registering after setType keeps the pattern: construct, configure, then publish under
		// the computed key.
		map.put(new String(codes18, 0, count18), type31);
		
		short key19 = (short)(MersenneTwister.seed() ^ 0xffff8b5b);
		short step19 = (short)(MersenneTwister.seed() ^ 0xffffd41c);
		int[] codes19 = new int["".length()];
		CharCursor cursor19 = new CharCursor("");
		int count19 = 0;
		while (cursor19.hasNext())
		{
			int ch = cursor19.next();
			CharCodec codec = CharCodec.of(ch);
			// Adds (count19*step19) ^ key19, the additive counterpart of the scaled-index XOR
			// form.
			codes19[count19] = codec.fromCode((count19 * step19 ^ key19) + codec.toCode(ch));
			count19++;
		}
		// Replaces ps.value before type32 is configured. type31 was already configured, so this
		// assignment does not reach it.
		ps.value = new String(codes19, 0, count19);
		String name32 = CryptoUtils.decodeStringXor("", (short)(SeedGenerator.seed() ^ 0xffffcc25), (short)(SeedGenerator.seed() ^ 0xffffa6e5));
		short key20 = (short)(MersenneTwister.seed() ^ 0xffffc713);
		short step20 = (short)(MersenneTwister.seed() ^ 0xffff81d7);
		int[] codes20 = new int["".length()];
		CharCursor cursor20 = new CharCursor("");
		int count20 = 0;
		while (cursor20.hasNext())
		{
			int ch = cursor20.next();
			CharCodec codec = CharCodec.of(ch);
			codes20[count20] = codec.fromCode(codec.toCode(ch) - (key20 + count20) - step20);
			count20++;
		}
		String baseName32 = new String(codes20, 0, count20);
		// type32 is a sibling of type31, another direct child of type30.
		FieldDescriptor2 type32 = new FieldDescriptor2(type30, name32, baseName32, 
				(short) 0, false, null, (short) 32);
		type32.setType(ps, (short) 32, (short) 0);
		short key21 = (short)(SeedGenerator.seed() ^ 0xffffde4f);
		short step21 = (short)(SeedGenerator.seed() ^ 0xffffe31c);
		int[] codes21 = new int["".length()];
		CharCursor cursor21 = new CharCursor("");
		int count21 = 0;
		while (cursor21.hasNext())
		{
			int ch = cursor21.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			// Parsed as table entry ^ (count21*step21 + key21), subtracted from the code.
			codes21[count21] = codec.fromCode(code - (table[count21 % table.length] ^ count21 * step21 + key21));
			count21++;
		}
		map.put(new String(codes21, 0, count21), type32);
		
		ps.value = AppUtils.decodeStringOffset("", (short)(XorShiftState.seed() ^ 0xffffb8df));
		short key22 = (short)(KeyProviderC.seed() ^ 0xfffffea2);
		short step22 = (short)(KeyProviderC.seed() ^ 0xffff9363);
		int[] codes22 = new int["".length()];
		CharCursor cursor22 = new CharCursor("");
		int count22 = 0;
		while (cursor22.hasNext())
		{
			int ch = cursor22.next();
			CharCodec codec = CharCodec.of(ch);
			codes22[count22] = codec.fromCode(codec.toCode(ch) - (count22 * step22 ^ key22));
			count22++;
		}
		// The first assignment to ps.scopeLevel in the method. type33 and later calls see a
		// scopeLevel until it is replaced.
		ps.scopeLevel = new String(codes22, 0, count22);
		short key23 = (short)(SeededRandom.seed() ^ 0xffff901d);
		short step23 = (short)(SeededRandom.seed() ^ 0xffffeac1);
		int[] codes23 = new int["".length()];
		CharCursor cursor23 = new CharCursor("");
		int count23 = 0;
		while (cursor23.hasNext())
		{
			int ch = cursor23.next();
			CharCodec codec = CharCodec.of(ch);
			codes23[count23] = codec.fromCode(codec.toCode(ch) - (key23 + count23) + step23);
			count23++;
		}
		String name33 = new String(codes23, 0, count23);
		String baseName33 = LegacyUtils.decodeString("", (short)(KeyProviderC.seed() ^ 0xfffffd3d));
		// type33 is a third child of type30 and starts the chain type33, type34, type35, type36,
		// each the parent of the next.
		FieldDescriptor2 type33 = new FieldDescriptor2(type30, name33, baseName33, 
				(short) 0, false, null, (short) 33);
		// Uses 288 in the middle argument where type31 and type32 use 32. The whole chain under
		// type33 uses 288.
		type33.setType(ps, (short) 288, (short) 0);
		short key24 = (short)(XorShiftState.seed() ^ 0xffffda3f);
		int[] codes24 = new int["".length()];
		CharCursor cursor24 = new CharCursor("");
		int count24 = 0;
		while (cursor24.hasNext())
		{
			int ch = cursor24.next();
			CharCodec codec = CharCodec.of(ch);
			codes24[count24] = codec.fromCode(key24 + key24 + count24 + codec.toCode(ch));
			count24++;
		}
		map.put(new String(codes24, 0, count24), type33);
		
		short key25 = (short)(XorShiftState.seed() ^ 0xffffcd67);
		int[] codes25 = new int["".length()];
		CharCursor cursor25 = new CharCursor("");
		int count25 = 0;
		while (cursor25.hasNext())
		{
			int ch = cursor25.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			codes25[count25] = codec.fromCode(code - (table[count25 % table.length] ^ key25 + count25));
			count25++;
		}
		// value and scopeLevel are both replaced before type34 is configured, so it shares neither
		// string with type33.
		ps.value = new String(codes25, 0, count25);
		short key26 = (short)(KeyProviderC.seed() ^ 0xffffbe60);
		int[] codes26 = new int["".length()];
		CharCursor cursor26 = new CharCursor("");
		int count26 = 0;
		while (cursor26.hasNext())
		{
			int ch = cursor26.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			codes26[count26] = codec.fromCode((table[count26 % table.length] ^ key26 + key26 + count26) + code);
			count26++;
		}
		ps.scopeLevel = new String(codes26, 0, count26);
		short key27 = (short)(SeedProvider.seed() ^ 0xffffa952);
		int[] codes27 = new int["".length()];
		CharCursor cursor27 = new CharCursor("");
		int count27 = 0;
		while (cursor27.hasNext())
		{
			int ch = cursor27.next();
			CharCodec codec = CharCodec.of(ch);
			codes27[count27] = codec.fromCode(key27 + key27 + key27 + count27 + codec.toCode(ch));
			count27++;
		}
		String name34 = new String(codes27, 0, count27);
		String baseName34 = StringDecoderC.decodeMixed("", (short)(XorShiftState.seed() ^ 0xffffe0ec), (short)(XorShiftState.seed() ^ 0xffff87d4));
		// Its parent is type33, not type30, so it is one level deeper in the chain.
		FieldDescriptor2 type34 = new FieldDescriptor2(type33, name34, baseName34, 
				(short) 0, false, null, (short) 34);
		type34.setType(ps, (short) 288, (short) 0);
		short key28 = (short)(MersenneTwister.seed() ^ 0xffff875c);
		int[] codes28 = new int["".length()];
		CharCursor cursor28 = new CharCursor("");
		int count28 = 0;
		while (cursor28.hasNext())
		{
			int ch = cursor28.next();
			CharCodec codec = CharCodec.of(ch);
			codes28[count28] = codec.fromCode(key28 + count28 + codec.toCode(ch));
			count28++;
		}
		map.put(new String(codes28, 0, count28), type34);
		
		short key29 = (short)(MersenneTwister.seed() ^ 0xffffb00b);
		short step29 = (short)(MersenneTwister.seed() ^ 0xffffe441);
		int[] codes29 = new int["".length()];
		CharCursor cursor29 = new CharCursor("");
		int count29 = 0;
		while (cursor29.hasNext())
		{
			int ch = cursor29.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			codes29[count29] = codec.fromCode((table[count29 % table.length] ^ key29 + key29 + count29 * step29) + code);
			count29++;
		}
		// value and scopeLevel are set again for type35, the second assignment coming from
		// ApkPathResolver.decodeText.
		ps.value = new String(codes29, 0, count29);
		ps.scopeLevel = ApkPathResolver.decodeText("", (short)(SeedGenerator.seed() ^ 0xffffdb37));
		short key30 = (short)(KeyProviderE.seed() ^ 0x222b);
		int[] codes30 = new int["".length()];
		CharCursor cursor30 = new CharCursor("");
		int count30 = 0;
		while (cursor30.hasNext())
		{
			int ch = cursor30.next();
			CharCodec codec = CharCodec.of(ch);
			// Subtracts three times the key plus the index. With key 2, index 1 and code 30, the
			// result is 23.
			codes30[count30] = codec.fromCode(codec.toCode(ch) - (key30 + key30 + key30 + count30));
			count30++;
		}
		String name35 = new String(codes30, 0, count30);
		String baseName35 = JarVerifier.decodeWithKey("", (short)(RandomBits.seed() ^ 0x2471));
		FieldDescriptor2 type35 = new FieldDescriptor2(type34, name35, baseName35, 
				(short) 0, false, null, (short) 35);
		type35.setType(ps, (short) 288, (short) 0);
		short key31 = (short)(SeedGenerator.seed() ^ 0xffffed6e);
		short step31 = (short)(SeedGenerator.seed() ^ 0xffffdd22);
		int[] codes31 = new int["".length()];
		CharCursor cursor31 = new CharCursor("");
		int count31 = 0;
		while (cursor31.hasNext())
		{
			int ch = cursor31.next();
			CharCodec codec = CharCodec.of(ch);
			codes31[count31] = codec.fromCode((count31 * step31 ^ key31) + codec.toCode(ch));
			count31++;
		}
		map.put(new String(codes31, 0, count31), type35);
		
		// These two assignments configure type36, the last link of the chain under type33.
		ps.value = CryptoUtils.decodeStringXor("", (short)(KeyProviderE.seed() ^ 0x4b76), (short)(KeyProviderE.seed() ^ 0x973));
		short key32 = (short)(SeededRandom.seed() ^ 0xffffa4ec);
		short step32 = (short)(SeededRandom.seed() ^ 0xffffa3de);
		int[] codes32 = new int["".length()];
		CharCursor cursor32 = new CharCursor("");
		int count32 = 0;
		while (cursor32.hasNext())
		{
			int ch = cursor32.next();
			CharCodec codec = CharCodec.of(ch);
			codes32[count32] = codec.fromCode(codec.toCode(ch) - (key32 + count32) - step32);
			count32++;
		}
		ps.scopeLevel = new String(codes32, 0, count32);
		String name36 = LegacyUtils.decodeStringKeyed("", (short)(RandomBits.seed() ^ 0x3258), (short)(RandomBits.seed() ^ 0xdfc));
		short key33 = (short)(SeededRandom.seed() ^ 0xffffcb5d);
		int[] codes33 = new int["".length()];
		CharCursor cursor33 = new CharCursor("");
		int count33 = 0;
		while (cursor33.hasNext())
		{
			int ch = cursor33.next();
			CharCodec codec = CharCodec.of(ch);
			// Subtracts key33 ^ count33. At index 0 this is just the key, and at index 1 it flips
			// the key's lowest bit.
			codes33[count33] = codec.fromCode(codec.toCode(ch) - (key33 ^ count33));
			count33++;
		}
		String baseName36 = new String(codes33, 0, count33);
		FieldDescriptor2 type36 = new FieldDescriptor2(type35, name36, baseName36, 
				(short) 0, false, null, (short) 36);
		type36.setType(ps, (short) 288, (short) 0);
		short key34 = (short)(SeedProvider.seed() ^ 0xffff885c);
		short step34 = (short)(SeedProvider.seed() ^ 0xffffcb59);
		int[] codes34 = new int["".length()];
		CharCursor cursor34 = new CharCursor("");
		int count34 = 0;
		while (cursor34.hasNext())
		{
			int ch = cursor34.next();
			CharCodec codec = CharCodec.of(ch);
			codes34[count34] = codec.fromCode(codec.toCode(ch) - (count34 * step34 ^ key34));
			count34++;
		}
		map.put(new String(codes34, 0, count34), type36);
		
		// Restores the string first captured in savedValue, but into scopeLevel. ps.value keeps
		// the string assigned for type36.
		ps.scopeLevel = savedValue;
		String name37 = StringDecoderC.decodePair("", (short)(SeedGenerator.seed() ^ 0xffffefb9), (short)(SeedGenerator.seed() ^ 0xffff8abf));
		String baseName37 = LegacyUtils.decodeString("", (short)(SeedGenerator.seed() ^ 0xffffd83e));
		// type37 is the fourth direct child of type30. It roots two branches: the chain type38,
		// type39, type40, type41, and type42 directly below it.
		FieldDescriptor2 type37 = new FieldDescriptor2(type30, name37, baseName37, 
				(short) 0, false, null, (short) 37);
		// The only descriptors configured with 256 are type37 and type42.
		type37.setType(ps, (short) 256, (short) 0);
		short key35 = (short)(SeedGenerator.seed() ^ 0xfffff06e);
		int[] codes35 = new int["".length()];
		CharCursor cursor35 = new CharCursor("");
		int count35 = 0;
		while (cursor35.hasNext())
		{
			int ch = cursor35.next();
			CharCodec codec = CharCodec.of(ch);
			codes35[count35] = codec.fromCode(key35 + key35 + count35 + codec.toCode(ch));
			count35++;
		}
		map.put(new String(codes35, 0, count35), type37);
		
		short key36 = (short)(SeededRandom.seed() ^ 0xffffaf94);
		int[] codes36 = new int["".length()];
		CharCursor cursor36 = new CharCursor("");
		int count36 = 0;
		while (cursor36.hasNext())
		{
			int ch = cursor36.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			codes36[count36] = codec.fromCode(code - (table[count36 % table.length] ^ key36 + count36));
			count36++;
		}
		// A new value for type38; scopeLevel still holds savedValue from the restore above.
		ps.value = new String(codes36, 0, count36);
		short key37 = (short)(MersenneTwister.seed() ^ 0xffffbe0d);
		int[] codes37 = new int["".length()];
		CharCursor cursor37 = new CharCursor("");
		int count37 = 0;
		while (cursor37.hasNext())
		{
			int ch = cursor37.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			codes37[count37] = codec.fromCode((table[count37 % table.length] ^ key37 + key37 + count37) + code);
			count37++;
		}
		String name38 = new String(codes37, 0, count37);
		short key38 = (short)(SeedProvider.seed() ^ 0xffffe39f);
		int[] codes38 = new int["".length()];
		CharCursor cursor38 = new CharCursor("");
		int count38 = 0;
		while (cursor38.hasNext())
		{
			int ch = cursor38.next();
			CharCodec codec = CharCodec.of(ch);
			codes38[count38] = codec.fromCode(key38 + key38 + key38 + count38 + codec.toCode(ch));
			count38++;
		}
		String baseName38 = new String(codes38, 0, count38);
		// Its parent is type37, and type39, type40 and type41 each extend the previous one.
		FieldDescriptor2 type38 = new FieldDescriptor2(type37, name38, baseName38, 
				(short) 0, false, null, (short) 38);
		// This chain goes back to 32 as the middle argument, like type31 and type32.
		type38.setType(ps, (short) 32, (short) 0);
		map.put(StringDecoderC.decodeMixed("", (short)(MersenneTwister.seed() ^ 0xffffcfc8), (short)(MersenneTwister.seed() ^ 0xffffb70e)), type38);
		
		short key39 = (short)(SeedGenerator.seed() ^ 0xffff81c2);
		int[] codes39 = new int["".length()];
		CharCursor cursor39 = new CharCursor("");
		int count39 = 0;
		while (cursor39.hasNext())
		{
			int ch = cursor39.next();
			CharCodec codec = CharCodec.of(ch);
			codes39[count39] = codec.fromCode(key39 + count39 + codec.toCode(ch));
			count39++;
		}
		// Only ps.value changes for type39; scopeLevel carries over from earlier.
		ps.value = new String(codes39, 0, count39);
		String name39 = CryptoUtils.decodeString("", (short)(SeedProvider.seed() ^ 0xffff805d), (short)(SeedProvider.seed() ^ 0xffffec7c));
		short key40 = (short)(SeedGenerator.seed() ^ 0xffffe33f);
		int[] codes40 = new int["".length()];
		CharCursor cursor40 = new CharCursor("");
		int count40 = 0;
		while (cursor40.hasNext())
		{
			int ch = cursor40.next();
			CharCodec codec = CharCodec.of(ch);
			codes40[count40] = codec.fromCode((key40 ^ count40) + codec.toCode(ch));
			count40++;
		}
		String baseName39 = new String(codes40, 0, count40);
		FieldDescriptor2 type39 = new FieldDescriptor2(type38, name39, baseName39, 
				(short) 0, false, null, (short) 39);
		type39.setType(ps, (short) 32, (short) 0);
		map.put(ApkPathResolver.decodeXorText("", (short)(RandomBits.seed() ^ 0x16b3)), type39);
		
		short key41 = (short)(XorShiftState.seed() ^ 0xfffffea0);
		int[] codes41 = new int["".length()];
		CharCursor cursor41 = new CharCursor("");
		int count41 = 0;
		while (cursor41.hasNext())
		{
			int ch = cursor41.next();
			CharCodec codec = CharCodec.of(ch);
			codes41[count41] = codec.fromCode(codec.toCode(ch) - (key41 + count41));
			count41++;
		}
		// A fresh value for type40, computed with the subtractive key-plus-index form.
		ps.value = new String(codes41, 0, count41);
		String name40 = StringDecoderC.decodeShifted("", (short)(KeyProviderC.seed() ^ 0xffff8bae), (short)(KeyProviderC.seed() ^ 0xffffbae2));
		short key42 = (short)(RandomBits.seed() ^ 0x6dcb);
		short step42 = (short)(RandomBits.seed() ^ 0x2ca8);
		int[] codes42 = new int["".length()];
		CharCursor cursor42 = new CharCursor("");
		int count42 = 0;
		while (cursor42.hasNext())
		{
			int ch = cursor42.next();
			CharCodec codec = CharCodec.of(ch);
			codes42[count42] = codec.fromCode(key42 + count42 + codec.toCode(ch) - step42);
			count42++;
		}
		String baseName40 = new String(codes42, 0, count42);
		FieldDescriptor2 type40 = new FieldDescriptor2(type39, name40, baseName40, 
				(short) 0, false, null, (short) 40);
		type40.setType(ps, (short) 32, (short) 0);
		short key43 = (short)(SeedGenerator.seed() ^ 0xffffb2a5);
		short step43 = (short)(SeedGenerator.seed() ^ 0xffffb662);
		int[] codes43 = new int["".length()];
		CharCursor cursor43 = new CharCursor("");
		int count43 = 0;
		while (cursor43.hasNext())
		{
			int ch = cursor43.next();
			CharCodec codec = CharCodec.of(ch);
			codes43[count43] = codec.fromCode(codec.toCode(ch) - (key43 + count43) - step43);
			count43++;
		}
		map.put(new String(codes43, 0, count43), type40);
		
		short key44 = (short)(RandomBits.seed() ^ 0x64a7);
		short step44 = (short)(RandomBits.seed() ^ 0x2395);
		int[] codes44 = new int["".length()];
		CharCursor cursor44 = new CharCursor("");
		int count44 = 0;
		while (cursor44.hasNext())
		{
			int ch = cursor44.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			codes44[count44] = codec.fromCode(code - (table[count44 % table.length] ^ count44 * step44 + key44));
			count44++;
		}
		// The value set here reaches both type41 and, since it is not reassigned, type42.
		ps.value = new String(codes44, 0, count44);
		String name41 = AppUtils.decodeStringOffset("", (short)(KeyProviderE.seed() ^ 0x61d));
		short key45 = (short)(KeyProviderE.seed() ^ 0x59d);
		short step45 = (short)(KeyProviderE.seed() ^ 0x112f);
		int[] codes45 = new int["".length()];
		CharCursor cursor45 = new CharCursor("");
		int count45 = 0;
		while (cursor45.hasNext())
		{
			int ch = cursor45.next();
			CharCodec codec = CharCodec.of(ch);
			codes45[count45] = codec.fromCode(codec.toCode(ch) - (count45 * step45 ^ key45));
			count45++;
		}
		String baseName41 = new String(codes45, 0, count45);
		FieldDescriptor2 type41 = new FieldDescriptor2(type40, name41, baseName41, 
				(short) 0, false, null, (short) 41);
		type41.setType(ps, (short) 32, (short) 0);
		short key46 = (short)(SeedProvider.seed() ^ 0xffff9519);
		short step46 = (short)(SeedProvider.seed() ^ 0xffffef10);
		int[] codes46 = new int["".length()];
		CharCursor cursor46 = new CharCursor("");
		int count46 = 0;
		while (cursor46.hasNext())
		{
			int ch = cursor46.next();
			CharCodec codec = CharCodec.of(ch);
			codes46[count46] = codec.fromCode(codec.toCode(ch) - (key46 + count46) + step46);
			count46++;
		}
		map.put(new String(codes46, 0, count46), type41);
		
		short key47 = (short)(KeyProviderC.seed() ^ 0xffffdfed);
		int[] codes47 = new int["".length()];
		CharCursor cursor47 = new CharCursor("");
		int count47 = 0;
		while (cursor47.hasNext())
		{
			int ch = cursor47.next();
			CharCodec codec = CharCodec.of(ch);
			codes47[count47] = codec.fromCode(codec.toCode(ch) - (key47 + key47 + count47));
			count47++;
		}
		// The only change to scopeLevel after the restore. It affects only type42, the last
		// descriptor configured.
		ps.scopeLevel = new String(codes47, 0, count47);
		String name42 = JarVerifier.decodeWithOffset("", (short)(RandomBits.seed() ^ 0x69ca));
		short key48 = (short)(SeedProvider.seed() ^ 0xffff8e54);
		int[] codes48 = new int["".length()];
		CharCursor cursor48 = new CharCursor("");
		int count48 = 0;
		while (cursor48.hasNext())
		{
			int ch = cursor48.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			codes48[count48] = codec.fromCode(code - (table[count48 % table.length] ^ key48 + count48));
			count48++;
		}
		String baseName42 = new String(codes48, 0, count48);
		// type42 hangs directly under type37, beside type38 rather than at the end of its chain.
		FieldDescriptor2 type42 = new FieldDescriptor2(type37, name42, baseName42, 
				(short) 0, false, null, (short) 42);
		type42.setType(ps, (short) 256, (short) 0);
		map.put(AppUtils.decodeStringMasked("", (short)(MersenneTwister.seed() ^ 0xffffd4b5)), type42);
	}
	
	/**
	 * Holds no per-instance state. Every instance works from the same static registry.
	 */
	public SchemaRegistry(){}
	
	/**
	 * Only looks up an existing entry and builds nothing. Repeated calls with the same name return
	 * the same shared descriptor. The cast succeeds for every entry populate stores, since a
	 * FieldDescriptor2 is a MenuItem2.
	 */
	@Override
	public MenuItem2 createSimpleType(String name) {
		MenuItem2 td = (MenuItem2) registry.get(name);
		return td;
	}
	
	/**
	 * Builds a new list descriptor each call and never adds it to registry.
	 */
	@Override
	public MenuItem2 createList(String name, String baseType, short qTypeID,
			SimpleType parent, FacetSet kids)
	{
		// The cast requires parent to be a FieldDescriptor2; any other SimpleType implementation
		// throws ClassCastException. Putting the name first selects a different constructor than
		// createRestriction.
		MenuItem2 mit = new FieldDescriptor2(name, baseType, qTypeID, (FieldDescriptor2)parent, false, kids);
		return mit;
	}
	
	/**
	 * Returns what registry.copy() builds rather than the static field, so callers do not get a
	 * reference to registry itself.
	 */
	@Override
	public EntryHashTable getFactory(){
		return registry.copy();
	}
	
	/**
	 * Builds a new, unregistered restriction descriptor each call, using the parent-first
	 * constructor also used in populate.
	 */
	@Override
	public MenuItem2 createRestriction( String name, String baseType, short qTypeID,
			SimpleType parent, FacetSet kids)
	{
		// As in createList, parent must be a FieldDescriptor2 or the cast throws
		// ClassCastException.
		MenuItem2 mit = new FieldDescriptor2((FieldDescriptor2)parent, name, baseType, qTypeID, false, kids);
		return mit;
	}

	/**
	 * Builds a new, unregistered union descriptor from an array of member types.
	 */
	@Override
	public MenuItem2 createUnion(String name, String baseType, short qTypeID,
			SimpleType[] parent, FacetSet kids) 
	{
		// The array is sized to match parent exactly. An empty parent gives an empty member array,
		// and a null parent throws NullPointerException here.
		FieldDescriptor2[] kidstd = new FieldDescriptor2[parent.length];
		// System.arraycopy checks each element's type at runtime and throws ArrayStoreException
		// for an element that is not a FieldDescriptor2. Null elements are copied as null.
		System.arraycopy(parent, 0, kidstd, 0, parent.length);
		// Passes the typed copy, not the caller's array, so later changes to parent do not alter
		// the member array given to the descriptor.
		MenuItem2 mit = new FieldDescriptor2(name, baseType, qTypeID, kidstd, kids);
		return mit;
	}

}
