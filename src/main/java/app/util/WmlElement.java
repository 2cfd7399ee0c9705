/*
 * A WML DOM element built on HtmlElement that reads and writes attributes with typed conversions.
 * Name, title, id and class name each use their own fixed attribute name, decoded when the
 * accessor runs. The integer getter parses with Integer.parseInt. The boolean getter returns true
 * only when the attribute equals a decoded text, and otherwise returns the caller's default. The
 * boolean setter stores one of two decoded texts, and the integer setter stores the value's
 * decimal text; both write to the attribute name the caller passes.
 */
package app.util;

import org.apache.wml.dom.WMLDocumentImpl;

public class WmlElement extends HtmlElement implements MetadataBase
{
	public static final long SERIAL_VERSION = 3440984702956371604L;
	public WmlElement(WMLDocumentImpl owner, String tagName) {
		super(owner, tagName);
	}


	/**
	 * Reads a fixed attribute as an integer; the name argument is not used.
	 */
	public int getIntAttribute(String name, int defaultValue)
	{
		String value = this.getAttribute(CryptoUtils.decodeMixed("", 
                (short) (SeedProvider.seedValue() ^ 
                        0xffffb8fd), (short) (SeedProvider.seedValue() ^ 
                                0xffffe6bf)));

		// A null attribute falls back to defaultValue. A present value that is not a decimal int
		// makes Integer.parseInt throw NumberFormatException.
		return (value != null) ? Integer.parseInt(value) : defaultValue;
	}

	/**
	 * Reads a fixed attribute as a boolean; the name argument is not used and a
	 * non-matching value keeps the default.
	 */
	public boolean getBooleanAttribute(String name, boolean defaultValue) {
		// Because a non-matching value leaves rVal unchanged, this getter can only turn a false
		// default into true. With defaultValue true it returns true whatever the attribute holds.
		boolean rVal = defaultValue;

		short key = (short) (RandomBits.getSeed() ^ 0x5127);
		short offset = (short) (RandomBits.getSeed() ^ 0x231a);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			Utf8Category category = Utf8Category.kindOf(ch);
			codes[length] = category.decodeValue(category.encodeValue(ch) - (key + length) + offset);
			length++;
		}
		String attrValue = this.getAttribute(new String(codes, 0, length));
		if (attrValue != null) {
			short matchKey = (short) (SeedProvider.seedValue() ^ 0xffffdcd0);
			int[] matchCodes = new int["".length()];
			CharCursor matchCursor = new CharCursor("");
			int matchLength = 0;
			while (matchCursor.hasNext()) {
				int ch = matchCursor.nextChar();
				Utf8Category category = Utf8Category.kindOf(ch);
				matchCodes[matchLength] = category.decodeValue(category.encodeValue(ch) - (matchKey + matchKey + matchLength));
				matchLength++;
			}
			// The match uses case-sensitive equals, so only the exact decoded text counts.
			if (attrValue.equals(new String(matchCodes, 0, matchLength)))
				rVal = true;
		}

		return rVal;
	}
	public String getName()
	{
		// The name accessors use two differently decoded attribute names, one for reading and one
		// for writing.
		return this.getAttribute(AppUtils.decodeStringWithKey("", 
                (short) (SeededRandom.nextInt() ^ 
                        0xffffc6dc)));
	}

	public void setName(String name)
	{
		this.setAttribute(ApkPathResolver.decodeXorText("", 
                (short) (XorShiftState.seedValue() ^ 
                        0xffff8540)), name);
	}

	@Override
	public void setTitle(String title)
	{
		short key = (short) (RandomBits.getSeed() ^ 0x677b);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			Utf8Category category = Utf8Category.kindOf(ch);
			codes[length] = category.decodeValue(key + length + category.encodeValue(ch));
			length++;
		}
		// Only the write side of the title is handled here; the title value is stored unchanged.
		this.setAttribute(new String(codes, 0, length), title);
	}
	/**
	 * @return The <code>id</code> attribute.
	 */
	@Override
	public String getId()
	{
		return this.getAttribute(JarVerifier.decodeWithTable("", 
                (short) (RandomBits.getSeed() ^ 
                        0x6126)));
	}
	@Override
	public void setClassName(String className)
	{
		this.setAttribute(CryptoUtils.decodeWithKeyTable("", 
                (short) (RandomBits.getSeed() ^ 
                        0x28d4), (short) (RandomBits.getSeed() ^ 
                                0x51f6)), className);
	}
	@Override
	public String getClassName()
	{
		return this.getAttribute(JarVerifier.decodeWithDoubleKey("", 
                (short) (MersenneTwister.getSeedInt() ^ 
                        0xffffa6a6)));
	}
	/**
	 * Sets the boolean value of an attribute.
	 * @param name The attribute name.
	 * @param value The boolean value.
	 */
	public void setBooleanAttribute(String name, boolean value)
	{
		String attrValue;
		// true and false each map to their own decoded text. Unlike the getters, the attribute
		// name comes from the caller.
		if (value)
		{
			short cr = (short) (SeedProvider.seedValue() ^ 
					0xffffa9a2);
			int[] pwu = new int["".length()];
			CharCursor lmerator = new CharCursor("");
			int FLAG_DEBUG = 0; 
			while (lmerator.hasNext()) {
				int CHAR_NONE = lmerator.nextChar();
				Utf8Category GC = Utf8Category.kindOf(CHAR_NONE);
				int si = GC.encodeValue(CHAR_NONE);
				pwu[FLAG_DEBUG] = GC.decodeValue(cr + cr + cr + FLAG_DEBUG + si);
				FLAG_DEBUG++;
			}
			attrValue = new String(pwu, 0, FLAG_DEBUG);
		}
		else
		{
			attrValue = StringDecoderC.decodePair("", 
                    (short) (SeedProvider.seedValue() ^ 
                            0xffffe804), (short) (SeedProvider.seedValue() ^ 
                                    0xffffb532));
		}
		this.setAttribute(name, attrValue);
	}

	/**
	 * Sets the integer value of an attribute.
	 * @param name The attribute name.
	 * @param value The integer value.
	 */
	public void setIntAttribute(String name, int value)
	{
		// The int is turned into decimal text with StringBuffer.append(int) before it is stored
		// under the given name.
		this.setAttribute(name, new StringBuffer().append(value).append("").toString());
	}
}
