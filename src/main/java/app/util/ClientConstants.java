/*
 * Fixed client settings: debugging is off, version is 2, and title, label and text are computed
 * once when the class loads, each from a seed read from another class and mixed with a fixed mask.
 */
package app.util;

public final class ClientConstants {
	public static final boolean debugEnabled = false;
	public static final String title = ApkPathResolver.decodeXorText("", (short) (AppSeedSource.getSeed() ^ (0x1953e58c ^ 0xe6ac21b4)));
	public static final int version = 2;
	public static final String name = "";
	public static final String label;

	static {
		int mask = MersenneTwister.getSeedInt() ^ 0x87d98add;
		label = ApkPathResolver.decodeText("", (short) (KeyProviderE.getKey() ^ mask));
	}
	public static final String text;
	static {
		int mask = MersenneTwister.getSeedInt() ^ 0x87d98e4d;
		short seed = (short) (RandomBits.getSeed() ^ mask);
		int[] codePoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharCodec mapper = CharCodec.of(codePoint);
			// Each code point's index is moved back by the seed plus its position, so equal
			// characters at different positions map to different results.
			codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + count));
			count++;
		}
		text = new String(codePoints, 0, count);
	}
}
