package app.util;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Locale;

/**
 * This class implements a lookup table for character encodings.
 */
public class CharsetLookup {

	public static final String DEFAULT_CHARSET;;

	public static final String DEFAULT_ENCODING;

	public static final int ASCII_MAX = 0x7f;

	public static final int UNICODE_MAX = 0xffff;

	/**
	 * Encoding names that get the full character range when no alias is known.
	 */
	public static final String[] KNOWN_NAMES;

	/**
	 * The lookup table, providing a mapping of encoding names to SafeCharsetWriter objects.
	 */
	public static Hashtable cache;
	static {
		short key = (short) (SeedGenerator.getSeed() ^ 0xfffff8df);
		short step = (short) (SeedGenerator.getSeed() ^ 0xffffacd1);
		int[] codes = new int["".length()];
		CharReader reader = new CharReader("");
		int count = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			int code = codec.toCode(ch);
			short[] table = ShortTable.table;
			codes[count] = codec.fromCode((table[count % table.length] ^ key + key + count * step) + code);
			count++;
		}
		DEFAULT_CHARSET = new String(codes, 0, count);

		short encodingKey = (short) (XorShiftState.seedValue() ^ 0xffffb105);
		int[] encodingCodes = new int["".length()];
		CharReader encodingReader = new CharReader("");
		int encodingCount = 0;
		while (encodingReader.hasNext()) {
			int ch = encodingReader.next();
			CharCodec codec = CharCodec.forChar(ch);
			encodingCodes[encodingCount] = codec.fromCode((encodingKey ^ encodingCount) + codec.toCode(ch));
			encodingCount++;
		}
		DEFAULT_ENCODING = new String(encodingCodes, 0, encodingCount);

		String firstName = TextDecoder.decodeText("", (short) (XorShiftState.seedValue() ^ 0xffffdac3));
		String secondName = JarVerifier.decodeWithOffset("", (short) (SeedSource.getSeed() ^ 0xffffe208));
		String thirdName = StringDecoderC.decodeWithSeeds("", (short) (SeedGenerator.getSeed() ^ 0xffffdfab),
				(short) (SeedGenerator.getSeed() ^ 0xffffd4d7));
		String fourthName = CryptoUtils.decodeString("", (short) (SeedSource.getSeed() ^ 0xffffe93c), (short) (SeedSource.getSeed() ^ 0xfffffd20));
		short nameKey = (short) (SeedGenerator.getSeed() ^ 0xffffb61a);
		short nameOffset = (short) (SeedGenerator.getSeed() ^ 0xfffff90e);
		int[] nameCodes = new int["".length()];
		CharReader nameReader = new CharReader("");
		int nameCount = 0;
		while (nameReader.hasNext()) {
			int ch = nameReader.next();
			CharCodec codec = CharCodec.forChar(ch);
			nameCodes[nameCount] = codec.fromCode(codec.toCode(ch) - (nameKey + nameCount) - nameOffset);
			nameCount++;
		}
		KNOWN_NAMES = new String[]{firstName, secondName, thirdName, fourthName, new String(nameCodes, 0, nameCount),
				LegacyUtils.decodeStringKeyed("", (short) (XorShiftState.seedValue() ^ 0xffffcbe3), (short) (XorShiftState.seedValue() ^ 0xffffa208))};
		cache = new Hashtable();
	}


	// *****************************************************************************
	public static SafeCharsetWriter forName(final String name, final boolean strict) throws UnsupportedEncodingException
	// *****************************************************************************
	{
		SafeCharsetWriter scw;

		if (name == null) {

			final String defaultName = NameDecoder.decode("", (short) (SeedProvider.getSeed() ^ 0xffffe4a6));
			scw = (SafeCharsetWriter) cache.get(defaultName);
			if (scw != null) {
				return scw;
			}

			scw = new SafeCharsetWriter (
					EncodingAliases.getBackward(defaultName),
					defaultName,
					UNICODE_MAX);

			cache.put(defaultName, scw);
			return scw;
		}

		final String uname = name.toUpperCase(java.util.Locale.ENGLISH);
		final String cname = EncodingAliases.getForward(uname);

		if (cname == null) {

			// No alias is known for this encoding: it is rejected unless strict is set;
			// names not listed in KNOWN_NAMES are then limited to ASCII.

			if (!strict) {
				throw new UnsupportedEncodingException(uname);
			}

			SafeCharsetWriter.checkCharset(uname);

			scw = (SafeCharsetWriter) cache.get(uname);
			if (scw != null) {
				return scw;
			}

			int ix;
			for (ix = 0; ix < KNOWN_NAMES.length; ix++) {
				if (KNOWN_NAMES[ix].equalsIgnoreCase(uname)) {
					// It is listed in the table, so we say we accepted it.
					scw = new SafeCharsetWriter(
							EncodingAliases.getBackward(uname),
							uname,
							UNICODE_MAX);
					break;
				}
			}

			if (ix == KNOWN_NAMES.length) {
				// It is not listed, so we limit ourselves to ASCII
				scw = new SafeCharsetWriter(
						EncodingAliases.getBackward(uname),
						uname, ASCII_MAX);
			}

			cache.put(uname, scw);
			return scw;

		} else {

			scw = (SafeCharsetWriter) cache.get(cname);
			if (scw != null) {
				return scw;
			}

			int ix;
			for (ix = 0; ix < KNOWN_NAMES.length; ix++) {
				if (KNOWN_NAMES[ix].equalsIgnoreCase(cname)) {
					// It is listed in the table, so the full range is allowed.
					scw = new SafeCharsetWriter(
					uname,
					cname, UNICODE_MAX);
					break;
				}
			}

			if (ix == KNOWN_NAMES.length) {
				// It is not listed, so we limit ourselves to ASCII
				scw = new SafeCharsetWriter(
				uname,
				cname, ASCII_MAX);
			}

			cache.put(cname, scw);
			return scw;
		}
	}
}
