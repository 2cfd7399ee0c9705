/*
 * Builds one static RegistryEntry for RegistryValue when the class loads. The key string is
 * rebuilt one code point at a time and then passed to RegistryEntryFactory.create.
 */
package app.util;

public class TypeRegistry {
	public static final RegistryEntry<RegistryValue> typeMap;

	static {
		short key = (short) (OffsetKey.value() ^ 0xffffea4a);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int code = cursor.next();
			GlyphCodec codec = GlyphCodec.of(code);
			// Each code point is shifted down by key plus its own index, so equal input characters
			// at different positions give different output.
			codes[count] = codec.fromOrdinal(codec.toOrdinal(code) - (key + count));
			count++;
		}
		typeMap = RegistryEntryFactory
				.create(RegistryValue.class, new String(codes, 0, count));
	}
}
