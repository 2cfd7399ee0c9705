package app.util;

/**
 * A strings table
 */
public final class DecodedStrings {

	/**
	 * Strings table built from the first encoded source
	 */
	public static final LookupTable<String, TextValue2> emptyLookup = LookupFactory.create(
		CryptoUtils.decodeWithKeyTable("", (short) (AppSeedSource.getSeed() ^ 0xffffd5f0), (short) (AppSeedSource.getSeed() ^ 0xfffff87a)));
	
	/**
	 * The main strings table
	 */
	public static final LookupTable<String, TextValue2> decodedLookup;

	static {
		short key = (short) (AltSeedSource.getSeed() ^ 0x1736);
		int[] codePoints = new int[""
				.length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		// Shift each code point by the key mixed with its position
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forChar(codePoint);
			codePoints[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
			count++;
		}
		decodedLookup = LookupFactory.create(new String(codePoints, 0, count));
	}
}
