/*
 * Holds two fixed limits and a DEFAULT_NAME that a static block builds once, when the class loads,
 * from a seeded transform of a source string.
 */
package app.util;

public class ConfigConstants {
	public static final int BUFFER_SIZE = 72;
	public static final int MAX_DEPTH = 4;
	public static final String DEFAULT_NAME;

	static {
		short seed = (short) (MaskSeed.get() ^ (0x7ecf88d9 ^ 0xce26777 ^ 0x722db767));
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			Utf8Category category = Utf8Category.forCodePoint(codePoint);
			// Each encoded code point is lowered by three times the seed plus its index, then
			// decoded in its own Utf8Category.
			codes[index] = category.decodeValue(category.encodeValue(codePoint) - (seed + seed + seed + index));
			index++;
		}
		DEFAULT_NAME = new String(codes, 0, index);
	}
}
