/*
 * Abstract factory whose implementation class is chosen by name and created through ObjectFactory,
 * using the loader from findClassLoader. The no-argument newInstance builds a class-name string
 * from code points and passes it to newInstance(String); subclasses supply parse and getSettings.
 */
package app.util;

import java.util.Hashtable;


public abstract class DatatypeFactory {

	public final static String STRING_CONSTANT;

	static {
		// The static initializer maps each code point through its CharCodec, adding three times
		// mask plus the index i, to form STRING_CONSTANT.
		short mask = (short) (RandomBits.getSeed() ^ (0x5ed0710c ^ 0x7fe01514 ^ 0x213071b2));
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			codes[i] = mapper.fromValue(mask + mask + mask + i + mapper.toValue(codePoint));
			i++;
		}
		STRING_CONSTANT = new String(codes, 0, i);
	}

	/**
	 * Both newInstance overloads are static synchronized, so they share the class lock and run one
	 * at a time.
	 */
	public static final synchronized DatatypeFactory newInstance() throws DecodeException {
		short mask = (short) (SeedProvider.seedValue() ^ 0xffffcbad);
		short offset = (short) (SeedProvider.seedValue() ^ 0xffff9c10);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			codes[i] = mapper.fromValue(mask + i + mapper.toValue(codePoint) + offset);
			i++;
		}
		return DatatypeFactory.newInstance(new String(codes, 0, i));
	}

	public static final synchronized DatatypeFactory newInstance(String factoryClassName)
			throws DecodeException {
		try {
			return (DatatypeFactory) ObjectFactory.newInstance(factoryClassName, ObjectFactory.findClassLoader(), true);
		} catch (ClassCastException e) {
			throw new DecodeException(
					new StringBuffer()
                            .append(AppUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffffb41a)))
                            .append(factoryClassName)
                            .append(CryptoUtils.decodeWithKeyTable("", (short) (RandomBits.getSeed() ^ 0x5c4d), (short) (RandomBits.getSeed() ^ 0x2409))).toString());
		}
	}

	public abstract ValueValidator parse(String lexicalXSDDuration);

	public abstract Hashtable getSettings();

}
