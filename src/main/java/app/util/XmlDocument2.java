package app.util;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlDocument2
{

	public static boolean debug;

	public static final String tagOpenPrefix;
	public static final String tagClosePrefix;
	public static final String attrPrefix;
	public static final String attrSuffix;
	public static final String nodeIndent;
	public static final String nodeSeparator;
	public static final String elementEndMarker;
	public static final String valueQuote;
	public static final String valueOpen;
	public static final String rootName;
	public static final String lineBreak;
	public static final String declarationStart;
	public static final String declarationEnd;
	public static final String commentMarker;
	public static final String closeTagPrefix;
	public static final String cdataMarker;
	public static final String textMarker;
	public static final String emptyTagEnd;
	public static final String fieldSeparator;
	public static final String attributeEnd;
	public static final String spaceMarker;
	public static final String closeMarker;
	public static final String trailingNewline;

	public Document document = null;
	public boolean parsed = false;

	static
	{
		tagOpenPrefix = StringCipher.decodePair("", (short) (KeyMask.seed() ^ 0xffffe9e3), (short) (KeyMask.seed() ^ 0xfffff3ad));
		short key1 = (short) (KeySalt.seed() ^ 0x2ef6);
		short bias1 = (short) (KeySalt.seed() ^ 0x3eb);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(shifter.toOffset(codePoint) - (key1 + count1) + bias1);
			count1++;
		}
		tagClosePrefix = new String(codes1, 0, count1);
		short key2 = (short) (KeyMask.seed() ^ 0xffffc054);
		int[] codes2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int count2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes2[count2] = shifter.fromOffset(shifter.toOffset(codePoint) - (key2 + key2 + count2));
			count2++;
		}
		attrPrefix = new String(codes2, 0, count2);
		attrSuffix = StringDecoder.decode("", (short) (KeyPad.seed() ^ 0xffffed0f));
		short key3 = (short) (KeySalt.seed() ^ 0x4cb8);
		int[] codes3 = new int["".length()];
		CodePointReader reader3 = new CodePointReader("");
		int count3 = 0;
		while (reader3.hasNext())
		{
			int codePoint = reader3.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes3[count3] = shifter.fromOffset(offset - (table[count3 % table.length] ^ key3 + count3));
			count3++;
		}
		nodeIndent = new String(codes3, 0, count3);
		nodeSeparator = StringUnmasker.decode("", (short) (KeyShift.seed() ^ 0xffffb0d4));
		short key4 = (short) (KeyPad.seed() ^ 0xffff9708);
		int[] codes4 = new int["".length()];
		CodePointReader reader4 = new CodePointReader("");
		int count4 = 0;
		while (reader4.hasNext())
		{
			int codePoint = reader4.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes4[count4] = shifter.fromOffset(key4 + key4 + key4 + count4 + shifter.toOffset(codePoint));
			count4++;
		}
		elementEndMarker = new String(codes4, 0, count4);
		valueQuote = StringUnscrambler.decode("", (short) (KeySalt.seed() ^ 0x4514), (short) (KeySalt.seed() ^ 0x70a1));
		valueOpen = StringUnmasker.decodeShifted("", (short) (KeyPad.seed() ^ 0xfffff7da));
		short key5 = (short) (KeyShift.seed() ^ 0xffffd6a0);
		short bias5 = (short) (KeyShift.seed() ^ 0xffff9c94);
		int[] codes5 = new int["".length()];
		CodePointReader reader5 = new CodePointReader("");
		int count5 = 0;
		while (reader5.hasNext())
		{
			int codePoint = reader5.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes5[count5] = shifter.fromOffset((table[count5 % table.length] ^ key5 + key5 + count5 * bias5) + offset);
			count5++;
		}
		rootName = new String(codes5, 0, count5);
		lineBreak = StringRevealer.decode("", (short) (KeyPad.seed() ^ 0xfffffc63));
		declarationStart = StringRevealer.decodeShifted("", (short) (KeySalt.seed() ^ 0x3d60));
		declarationEnd = StringDecoder.decodeShifted("", (short) (KeyMask.seed() ^ 0xfffff087));
		commentMarker = StringUnscrambler.decodeShifted("", (short) (KeyShift.seed() ^ 0xfffff360), (short) (KeyShift.seed() ^ 0xffffd116));
		short key6 = (short) (KeyBias.seed() ^ 0xffff920d);
		short bias6 = (short) (KeyBias.seed() ^ 0xffffe82d);
		int[] codes6 = new int["".length()];
		CodePointReader reader6 = new CodePointReader("");
		int count6 = 0;
		while (reader6.hasNext())
		{
			int codePoint = reader6.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes6[count6] = shifter.fromOffset(key6 + count6 + shifter.toOffset(codePoint) - bias6);
			count6++;
		}
		closeTagPrefix = new String(codes6, 0, count6);
		short key7 = (short) (KeyBias.seed() ^ 0xffffe73b);
		short bias7 = (short) (KeyBias.seed() ^ 0xffffb920);
		int[] codes7 = new int["".length()];
		CodePointReader reader7 = new CodePointReader("");
		int count7 = 0;
		while (reader7.hasNext())
		{
			int codePoint = reader7.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes7[count7] = shifter.fromOffset(shifter.toOffset(codePoint) - (key7 + count7) - bias7);
			count7++;
		}
		cdataMarker = new String(codes7, 0, count7);
		short key8 = (short) (KeyTweak.seed() ^ 0x7e0);
		short bias8 = (short) (KeyTweak.seed() ^ 0x3d57);
		int[] codes8 = new int["".length()];
		CodePointReader reader8 = new CodePointReader("");
		int count8 = 0;
		while (reader8.hasNext())
		{
			int codePoint = reader8.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes8[count8] = shifter.fromOffset(offset - (table[count8 % table.length] ^ count8 * bias8 + key8));
			count8++;
		}
		textMarker = new String(codes8, 0, count8);
		emptyTagEnd = StringUnmasker.decodeMasked("", (short) (KeyNonce.seed() ^ 0xffff97bd));
		short key9 = (short) (KeyPepper.seed() ^ 0xfffff7b3);
		short bias9 = (short) (KeyPepper.seed() ^ 0xffffab6c);
		int[] codes9 = new int["".length()];
		CodePointReader reader9 = new CodePointReader("");
		int count9 = 0;
		while (reader9.hasNext())
		{
			int codePoint = reader9.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes9[count9] = shifter.fromOffset(shifter.toOffset(codePoint) - (count9 * bias9 ^ key9));
			count9++;
		}
		fieldSeparator = new String(codes9, 0, count9);
		attributeEnd = StringUnscrambler.decodeMasked("", (short) (KeyPepper.seed() ^ 0xffffa83a), (short) (KeyPepper.seed() ^ 0xffffc8d9));
		spaceMarker = StringUnwrapper.decode("", (short) (KeyTweak.seed() ^ 0xa4));
		closeMarker = StringDecoder.decode("", (short) (KeyBias.seed() ^ 0xffffcfa5));
		short key10 = (short) (KeyPepper.seed() ^ 0xffffb3d4);
		int[] codes10 = new int["".length()];
		CodePointReader reader10 = new CodePointReader("");
		int count10 = 0;
		while (reader10.hasNext())
		{
			int codePoint = reader10.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes10[count10] = shifter.fromOffset(offset - (table[count10 % table.length] ^ key10 + count10));
			count10++;
		}
		trailingNewline = new String(codes10, 0, count10);
	}

	public XmlDocument2(File path)
	{
		try
		{
			parseStream(new FileInputStream(path));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public XmlDocument2(String xml)
	{
		parseStream(new ByteArrayInputStream(xml.getBytes()));
	}

	public static String openAnnotatedGroup(String name, String value)
	{
		short key = (short) (KeyPepper.seed() ^ 0xffffd5d5);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset((key ^ count) + shifter.toOffset(codePoint));
			count++;
		}
		String prefix = new String(codes, 0, count);
		StringBuilder builder = new StringBuilder(prefix).append(name);
		short key1 = (short) (KeyPepper.seed() ^ 0xffffd432);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(shifter.toOffset(codePoint) - (key1 + key1 + key1 + count1));
			count1++;
		}
		StringBuilder builder1 = builder.append(new String(codes1, 0, count1))
				.append(StringDecoder.decodeShifted("", (short) (KeyBias.seed() ^ 0xffffb0a1)))
				.append(StringUnscrambler.decodeShifted("", (short) (KeyBias.seed() ^ 0xffffad58), (short) (KeyBias.seed() ^ 0xffffbf13))).append(value);
		short key2 = (short) (KeyNonce.seed() ^ 0xffff8759);
		short bias2 = (short) (KeyNonce.seed() ^ 0xffffdd2f);
		int[] codes2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int count2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes2[count2] = shifter.fromOffset(key2 + count2 + shifter.toOffset(codePoint) - bias2);
			count2++;
		}
		return builder1.append(new String(codes2, 0, count2)).toString();
	}

	public static String valueItem(String name, String value)
	{
		short key = (short) (KeyPad.seed() ^ 0xfffffd43);
		short bias = (short) (KeyPad.seed() ^ 0xffff8557);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + count) - bias);
			count++;
		}
		String prefix = new String(codes, 0, count);
		StringBuilder builder = new StringBuilder(prefix).append(name)
				.append(StringUnwrapper.decodePair("", (short) (KeyNonce.seed() ^ 0xffff9058), (short) (KeyNonce.seed() ^ 0xffffce9b)));
		short key1 = (short) (KeyMask.seed() ^ 0xffffe493);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(shifter.toOffset(codePoint) - (key1 ^ count1));
			count1++;
		}
		StringBuilder builder1 = builder.append(new String(codes1, 0, count1))
				.append(StringCipher.decodePair("", (short) (KeyBias.seed() ^ 0xffffaf08), (short) (KeyBias.seed() ^ 0xffffc10a)))
				.append(value);
		short key2 = (short) (KeyShift.seed() ^ 0xfffff8d2);
		short bias2 = (short) (KeyShift.seed() ^ 0xffff9200);
		int[] codes2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int count2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes2[count2] = shifter.fromOffset(shifter.toOffset(codePoint) - (key2 + count2) + bias2);
			count2++;
		}
		return builder1.append(new String(codes2, 0, count2)).toString();
	}

	public static String fallbackItem(String name, String note)
	{
		short key = (short) (KeyPepper.seed() ^ 0xffffc93b);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + count));
			count++;
		}
		String prefix = new String(codes, 0, count);
		StringBuilder builder = new StringBuilder(prefix).append(name)
				.append(StringDecoder.decode("", (short) (KeySalt.seed() ^ 0x2c2b)))
				.append(StringDecoder.decodeMasked("", (short) (KeyShift.seed() ^ 0xfffffdcf)));
		short key1 = (short) (KeyBias.seed() ^ 0xffffbda6);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes1[count1] = shifter.fromOffset((table[count1 % table.length] ^ key1 + key1 + count1) + offset);
			count1++;
		}
		StringBuilder builder1 = builder.append(new String(codes1, 0, count1)).append(note);
		short key2 = (short) (KeyPepper.seed() ^ 0xffffb9e2);
		int[] codes2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int count2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes2[count2] = shifter.fromOffset(key2 + key2 + key2 + count2 + shifter.toOffset(codePoint));
			count2++;
		}
		return builder1.append(new String(codes2, 0, count2)).toString();
	}

	public static String nestedValuelessItem(String outer, String inner, String item)
	{
		return new StringBuilder(String.valueOf(openGroup(outer))).append(openGroup(inner)).append(valuelessItem(item)).append(closeGroup()).append(closeGroup())
				.toString();
	}

	public static String groupWithIntItem(String group, String name, int value)
	{
		return groupWithItem(group, name, Integer.toString(value));
	}

	public static String documentClose()
	{
		return StringCipher.decodeStepped("", (short) (KeyPad.seed() ^ 0xffffef69), (short) (KeyPad.seed() ^ 0xffff904b));
	}

	public static String closeGroup()
	{
		short key = (short) (KeyShift.seed() ^ 0xffffb737);
		short bias = (short) (KeyShift.seed() ^ 0xffffb943);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (count * bias ^ key));
			count++;
		}
		return new String(codes, 0, count);
	}

	public static String valuelessItem(String name)
	{
		short key = (short) (KeyPad.seed() ^ 0xffffd990);
		short bias = (short) (KeyPad.seed() ^ 0xffff8708);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset((count * bias ^ key) + shifter.toOffset(codePoint));
			count++;
		}
		String prefix = new String(codes, 0, count);
		return new StringBuilder(prefix).append(name)
				.append(StringCipher.decodeMasked("", (short) (KeyMask.seed() ^ 0xffff8037), (short) (KeyMask.seed() ^ 0xffffd0c2))).toString();
	}

	// Next sibling that is a group or an item; any other element is rejected.
	private Node nextEntryStrict(Node node) throws XmlStructureException
	{
		while (node != null)
		{
			node = node.getNextSibling();
			if (node == null)
			{
				return null;
			}
			if (node.getNodeType() == Node.TEXT_NODE)
			{
				continue;
			}
			if (isGroup(node) || isItem(node))
			{
				return node;
			}
			if (node != null)
			{
				throw new XmlStructureException();
			}
		}
		return null;
	}

	public static String emptyAnnotatedGroup(String name, String value)
	{
		short key = (short) (KeyShift.seed() ^ 0xffffda7e);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes[count] = shifter.fromOffset(offset - (table[count % table.length] ^ key + count));
			count++;
		}
		String prefix = new String(codes, 0, count);
		StringBuilder builder = new StringBuilder(prefix).append(name)
				.append(StringUnmasker.decode("", (short) (KeyPepper.seed() ^ 0xfffff026)));
		short key1 = (short) (KeyPad.seed() ^ 0xffff8445);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(key1 + key1 + key1 + count1 + shifter.toOffset(codePoint));
			count1++;
		}
		StringBuilder builder1 = builder.append(new String(codes1, 0, count1))
				.append(StringUnscrambler.decode("", (short) (KeyTweak.seed() ^ 0x72cd), (short) (KeyTweak.seed() ^ 0x7bef))).append(value);
		short key2 = (short) (KeyTweak.seed() ^ 0x555d);
		int[] codes2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int count2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes2[count2] = shifter.fromOffset(key2 + count2 + shifter.toOffset(codePoint));
			count2++;
		}
		return builder1.append(new String(codes2, 0, count2)).toString();
	}

	// Parses the text and returns the document only when it parsed and passes both content checks.
	public static XmlDocument2 fromString(String xml)
	{
		XmlDocument2 doc = new XmlDocument2(xml);
		if (debug)
		{
			short key = (short) (KeyPad.seed() ^ 0xffff97f2);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				int offset = shifter.toOffset(codePoint);
				short[] table = KeyTable.values;
				codes[count] = shifter.fromOffset(offset - (table[count % table.length] ^ key + count));
				count++;
			}
			Log.d(new String(codes, 0, count),
					StringUnmasker.decode("", (short) (KeyNonce.seed() ^ 0xffffea70)));
		}
		if (doc.parsed && !doc.toString().contains(StringUnwrapper.decodeShifted("", (short) (KeySalt.seed() ^ 0x45b8))))
		{
			String text = doc.toString();
			short key1 = (short) (KeyPad.seed() ^ 0xffffe8c3);
			short bias1 = (short) (KeyPad.seed() ^ 0xffff8109);
			int[] codes1 = new int["".length()];
			CodePointReader reader1 = new CodePointReader("");
			int count1 = 0;
			while (reader1.hasNext())
			{
				int codePoint = reader1.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes1[count1] = shifter.fromOffset(key1 + count1 + shifter.toOffset(codePoint) + bias1);
				count1++;
			}
			if (!text.contains(new String(codes1, 0, count1)))
			{
				return doc;
			}
		}
		return null;
	}

	public static boolean sameContent(String first, String second)
	{
		XmlDocument2 firstDoc = fromString(first);
		if (firstDoc == null)
		{
			return false;
		}
		XmlDocument2 secondDoc = fromString(second);
		if (secondDoc == null)
		{
			return false;
		}
		return firstDoc.serializeCompact(null).equalsIgnoreCase(secondDoc.serializeCompact(null));
	}

	private void parseStream(InputStream stream)
	{
		short key = (short) (KeySalt.seed() ^ 0x5e63);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes[count] = shifter.fromOffset((table[count % table.length] ^ key + key + count) + offset);
			count++;
		}
		String fourthMarker = new String(codes, 0, count);
		String thirdMarker = StringUnwrapper.decodeShifted("", (short) (KeyMask.seed() ^ 0xffffef75));
		short key1 = (short) (KeyBias.seed() ^ 0xffffac66);
		short bias1 = (short) (KeyBias.seed() ^ 0xffffd968);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(key1 + count1 + shifter.toOffset(codePoint) + bias1);
			count1++;
		}
		String secondMarker = new String(codes1, 0, count1);
		String firstMarker = StringUnmasker.decodeShifted("", (short) (KeyPepper.seed() ^ 0xffff9789));
		String probeTag = StringCipher.decodeStepped("", (short) (KeyTweak.seed() ^ 0x664e), (short) (KeyTweak.seed() ^ 0xbc3));
		String logTag = StringRevealer.decode("", (short) (KeyTweak.seed() ^ 0x4e07));
		Exception error;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setCoalescing(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setIgnoringComments(true);
			try
			{
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (ParserConfigurationException ignored)
			{
				// not every parser supports these features
			}
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document parsedDocument = builder.parse(stream);
			this.document = parsedDocument;
			if (debug && parsedDocument != null)
			{
				Node root = parsedDocument.getFirstChild();
				NodeList rootChildren = root.getChildNodes();
				Node child = root.getFirstChild();
				rootChildren.getLength();
				if (debug)
				{
					short key2 = (short) (KeyPad.seed() ^ 0xffffd8bf);
					int[] codes2 = new int["".length()];
					CodePointReader reader2 = new CodePointReader("");
					int count2 = 0;
					while (reader2.hasNext())
					{
						int codePoint = reader2.next();
						CharShifter shifter = CharShifter.forCodePoint(codePoint);
						codes2[count2] = shifter.fromOffset(shifter.toOffset(codePoint) - (key2 + key2 + key2 + count2));
						count2++;
					}
					String label = new String(codes2, 0, count2);
					Log.d(logTag, new StringBuilder(label).append(this.document.getChildNodes().getLength()).toString());
				}
				if (debug)
				{
					short key3 = (short) (KeyBias.seed() ^ 0xffffd8ae);
					int[] codes3 = new int["".length()];
					CodePointReader reader3 = new CodePointReader("");
					int count3 = 0;
					while (reader3.hasNext())
					{
						int codePoint = reader3.next();
						CharShifter shifter = CharShifter.forCodePoint(codePoint);
						codes3[count3] = shifter.fromOffset(shifter.toOffset(codePoint) - (key3 + count3));
						count3++;
					}
					String label = new String(codes3, 0, count3);
					Log.d(logTag, new StringBuilder(label).append(rootChildren.getLength()).toString());
				}
				while (true)
				{
					if (debug)
					{
						short key4 = (short) (KeyPad.seed() ^ 0xffffa468);
						short bias4 = (short) (KeyPad.seed() ^ 0xffffb5d8);
						int[] codes4 = new int["".length()];
						CodePointReader reader4 = new CodePointReader("");
						int count4 = 0;
						while (reader4.hasNext())
						{
							int codePoint = reader4.next();
							CharShifter shifter = CharShifter.forCodePoint(codePoint);
							codes4[count4] = shifter.fromOffset((count4 * bias4 ^ key4) + shifter.toOffset(codePoint));
							count4++;
						}
						String label = new String(codes4, 0, count4);
						Log.d(logTag, new StringBuilder(label).append(child.getNodeName()).toString());
					}
					child = child.getNextSibling();
					if (child == null)
					{
						break;
					}
				}
			}
			String firstExpected = new StringBuilder(String.valueOf(documentOpen())).append(element(probeTag, null, firstMarker)).append(documentClose()).toString();
			String secondExpected = new StringBuilder(String.valueOf(documentOpen())).append(element(probeTag, null, secondMarker)).append(documentClose()).toString();
			String thirdExpected = new StringBuilder(String.valueOf(documentOpen())).append(element(probeTag, null, thirdMarker)).append(documentClose()).toString();
			String fourthExpected = new StringBuilder(String.valueOf(documentOpen())).append(element(probeTag, null, fourthMarker)).append(documentClose()).toString();
			String current = toString();
			boolean equalsFirst = current.equals(firstExpected);
			short key5 = (short) (KeyShift.seed() ^ 0xffffa873);
			short bias5 = (short) (KeyShift.seed() ^ 0xfffff3c6);
			int[] codes5 = new int["".length()];
			CodePointReader reader5 = new CodePointReader("");
			int count5 = 0;
			while (reader5.hasNext())
			{
				int codePoint = reader5.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes5[count5] = shifter.fromOffset(key5 + count5 + shifter.toOffset(codePoint) - bias5);
				count5++;
			}
			String replacementTag = new String(codes5, 0, count5);
			// A document matching one of the known forms is replaced by its counterpart.
			if (equalsFirst)
			{
				byte[] bytes = new StringBuilder(String.valueOf(documentOpen())).append(element(replacementTag, null, firstMarker)).append(documentClose()).toString()
						.getBytes();
				this.document = builder.parse(new ByteArrayInputStream(bytes));
			}
			else if (current.equals(secondExpected))
			{
				byte[] bytes = new StringBuilder(String.valueOf(documentOpen())).append(element(replacementTag, null, secondMarker)).append(documentClose()).toString()
						.getBytes();
				this.document = builder.parse(new ByteArrayInputStream(bytes));
			}
			else
			{
				boolean equalsThird = current.equals(thirdExpected);
				short key6 = (short) (KeyNonce.seed() ^ 0xffffb87d);
				short bias6 = (short) (KeyNonce.seed() ^ 0xffffc9e4);
				int[] codes6 = new int["".length()];
				CodePointReader reader6 = new CodePointReader("");
				int count6 = 0;
				while (reader6.hasNext())
				{
					int codePoint = reader6.next();
					CharShifter shifter = CharShifter.forCodePoint(codePoint);
					codes6[count6] = shifter.fromOffset(shifter.toOffset(codePoint) - (key6 + count6) - bias6);
					count6++;
				}
				String otherReplacementTag = new String(codes6, 0, count6);
				if (equalsThird)
				{
					byte[] bytes = new StringBuilder(String.valueOf(documentOpen())).append(element(otherReplacementTag, null, thirdMarker)).append(documentClose()).toString()
							.getBytes();
					this.document = builder.parse(new ByteArrayInputStream(bytes));
				}
				else if (current.equals(fourthExpected))
				{
					byte[] bytes = new StringBuilder(String.valueOf(documentOpen())).append(element(otherReplacementTag, null, fourthMarker)).append(documentClose()).toString()
							.getBytes();
					this.document = builder.parse(new ByteArrayInputStream(bytes));
				}
			}
			parsed = true;
			return;
		}
		catch (Exception e)
		{
			error = e;
		}
		if (debug)
		{
			short key7 = (short) (KeyTweak.seed() ^ 0x6a8b);
			short bias7 = (short) (KeyTweak.seed() ^ 0x4992);
			int[] codes7 = new int["".length()];
			CodePointReader reader7 = new CodePointReader("");
			int count7 = 0;
			while (reader7.hasNext())
			{
				int codePoint = reader7.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				int offset = shifter.toOffset(codePoint);
				short[] table = KeyTable.values;
				codes7[count7] = shifter.fromOffset(offset - (table[count7 % table.length] ^ count7 * bias7 + key7));
				count7++;
			}
			String label = new String(codes7, 0, count7);
			StringBuilder builder = new StringBuilder(label).append(error.getMessage());
			short key8 = (short) (KeyBias.seed() ^ 0xffffaf36);
			int[] codes8 = new int["".length()];
			CodePointReader reader8 = new CodePointReader("");
			int count8 = 0;
			while (reader8.hasNext())
			{
				int codePoint = reader8.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes8[count8] = shifter.fromOffset(shifter.toOffset(codePoint) - (key8 ^ count8));
				count8++;
			}
			Log.e(logTag, builder.append(new String(codes8, 0, count8)).append(parsed).toString());
		}
		error.getMessage();
	}

	public static String taggedValue(String value)
	{
		StringBuilder builder = new StringBuilder(StringRevealer.decodeShifted("", (short) (KeyNonce.seed() ^ 0xffffeba7))).append(value);
		short key = (short) (KeyPepper.seed() ^ 0xffffd5e0);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + count));
			count++;
		}
		return builder.append(new String(codes, 0, count))
				.append(StringUnscrambler.decodeShifted("", (short) (KeyTweak.seed() ^ 0x35f0), (short) (KeyTweak.seed() ^ 0x1b0a)))
				.append(StringCipher.decodeMasked("", (short) (KeyBias.seed() ^ 0xffffb60c), (short) (KeyBias.seed() ^ 0xffffad42))).toString();
	}

	public static String openValuelessGroupWithAttribute(String name, String value)
	{
		short key = (short) (KeyPepper.seed() ^ 0xffffa5d8);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes[count] = shifter.fromOffset(offset - (table[count % table.length] ^ key + count));
			count++;
		}
		String prefix = new String(codes, 0, count);
		return new StringBuilder(prefix).append(name).append(StringUnmasker.decode("", (short) (KeyMask.seed() ^ 0xffffab8f)))
				.append(StringUnwrapper.decodeShifted("", (short) (KeySalt.seed() ^ 0x5c0b)))
				.append(StringUnscrambler.decode("", (short) (KeyPad.seed() ^ 0xffff80cd), (short) (KeyPad.seed() ^ 0xffffbd56)))
				.append(value).append(StringUnmasker.decodeShifted("", (short) (KeyPepper.seed() ^ 0xffffe5ad))).toString();
	}

	public static String closeValuelessGroup()
	{
		short key = (short) (KeySalt.seed() ^ 0x28ed);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(key + key + count + shifter.toOffset(codePoint));
			count++;
		}
		return new String(codes, 0, count);
	}

	public static String groupWithValuelessItem(String group, String item)
	{
		return new StringBuilder(String.valueOf(openGroup(group))).append(valuelessItem(item)).append(closeGroup()).toString();
	}

	public static String closeAnnotatedGroup()
	{
		short key = (short) (KeyMask.seed() ^ 0xffffd38e);
		short bias = (short) (KeyMask.seed() ^ 0xffff8c2e);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes[count] = shifter.fromOffset((table[count % table.length] ^ key + key + count * bias) + offset);
			count++;
		}
		return new String(codes, 0, count);
	}

	public static String closeQualifiedGroup()
	{
		return StringUnscrambler.decode("", (short) (KeyNonce.seed() ^ 0xffffd3c3), (short) (KeyNonce.seed() ^ 0xfffff9bc));
	}

	public static String annotatedItem(String name, String value)
	{
		StringBuilder builder = new StringBuilder(StringRevealer.decodePair("",
				(short) (KeyTweak.seed() ^ 0x4da4), (short) (KeyTweak.seed() ^ 0x46c7))).append(name);
		short key = (short) (KeyPad.seed() ^ 0xffffa5b4);
		short bias = (short) (KeyPad.seed() ^ 0xffff8050);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes[count] = shifter.fromOffset(offset - (table[count % table.length] ^ count * bias + key));
			count++;
		}
		StringBuilder builder1 = builder.append(new String(codes, 0, count))
				.append(StringUnmasker.decodeMasked("", (short) (KeyPepper.seed() ^ 0xffffda69)))
				.append(StringCipher.decodePair("", (short) (KeyPepper.seed() ^ 0xffff944c), (short) (KeyPepper.seed() ^ 0xffff8f78))).append(value);
		short key1 = (short) (KeyTweak.seed() ^ 0x43e7);
		short bias1 = (short) (KeyTweak.seed() ^ 0x599d);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(shifter.toOffset(codePoint) - (key1 + count1) + bias1);
			count1++;
		}
		return builder1.append(new String(codes1, 0, count1)).toString();
	}

	public static String groupWithItem(String group, String name, String value)
	{
		return new StringBuilder(String.valueOf(openGroup(group))).append(valueItem(name, value)).append(closeGroup()).toString();
	}

	public static String openQualifiedGroup(String name, String attribute, String qualifier)
	{
		short key = (short) (KeyMask.seed() ^ 0xfffffc2d);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(key + count + shifter.toOffset(codePoint));
			count++;
		}
		String suffix = new String(codes, 0, count);
		short key1 = (short) (KeyMask.seed() ^ 0xfffff503);
		short bias1 = (short) (KeyMask.seed() ^ 0xffffd3b4);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes1[count1] = shifter.fromOffset((table[count1 % table.length] ^ key1 + key1 + count1 * bias1) + offset);
			count1++;
		}
		String qualifierName = new String(codes1, 0, count1);
		short key2 = (short) (KeyPepper.seed() ^ 0xffffb752);
		int[] codes2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int count2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes2[count2] = shifter.fromOffset((key2 ^ count2) + shifter.toOffset(codePoint));
			count2++;
		}
		String prefix = new String(codes2, 0, count2);
		String quote = StringRevealer.decodeShifted("", (short) (KeyNonce.seed() ^ 0xfffff25c));
		String separator = StringDecoder.decodeShifted("", (short) (KeyTweak.seed() ^ 0x545f));
		return (attribute != null && attribute.length() != 0
				? new StringBuilder(prefix).append(name).append(separator)
				.append(StringUnscrambler.decodeShifted("", (short) (KeyMask.seed() ^ 0xfffffef5), (short) (KeyMask.seed() ^ 0xfffffedb)))
				.append(quote).append(attribute) : new StringBuilder(prefix).append(name)).append(separator).append(qualifierName).append(quote).append(qualifier)
				.append(suffix).toString();
	}

	public static String nestedGroupWithIntItem(String outer, String group, String name, int value)
	{
		return nestedGroupWithItem(outer, group, name, Integer.toString(value));
	}

	public static String nestedGroupWithItem(String outer, String group, String name, String value)
	{
		return new StringBuilder(String.valueOf(openGroup(outer))).append(groupWithItem(group, name, value)).append(closeGroup()).toString();
	}

	public static String openValuelessGroup(String name)
	{
		return new StringBuilder(StringRevealer.decodePair("", (short) (KeyShift.seed() ^ 0xffff851d),
				(short) (KeyShift.seed() ^ 0xfffff321))).append(name)
				.append(StringUnwrapper.decodePair("", (short) (KeyMask.seed() ^ 0xffffa612), (short) (KeyMask.seed() ^ 0xffffc26f))).toString();
	}

	// Reads the integer value of the named item inside the named group.
	public static int readInt(String xml, String groupName, String itemName) throws XmlLookupException
	{
		XmlDocument2 doc = fromString(xml);
		String message = StringRevealer.decodeShifted("", (short) (KeySalt.seed() ^ 0x2260));
		if (doc == null)
		{
			throw new XmlLookupException(message);
		}
		for (Node group = doc.findFirstGroup(null); group != null; group = doc.nextGroup(group))
		{
			if (doc.getGroupName(group).equalsIgnoreCase(groupName))
			{
				for (Node entry = doc.firstEntry(group); entry != null; entry = doc.nextEntry(entry))
				{
					if (doc.isItem(entry) && doc.getItemName(entry).equalsIgnoreCase(itemName))
					{
						try
						{
							return Integer.parseInt(doc.getItemValue(entry));
						}
						catch (Exception e)
						{
							// not a number, keep looking
						}
					}
				}
			}
		}
		throw new XmlLookupException(message);
	}

	private Node firstElementChild(Node node)
	{
		if (node == null)
		{
			return null;
		}
		NodeList childNodes = node.getChildNodes();
		if (childNodes == null)
		{
			return null;
		}
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node child = childNodes.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				return child;
			}
		}
		return null;
	}

	public static String emptyValuelessGroupWithAttribute(String name, String value)
	{
		short key = (short) (KeySalt.seed() ^ 0x7a15);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key ^ count));
			count++;
		}
		String prefix = new String(codes, 0, count);
		StringBuilder builder = new StringBuilder(prefix).append(name)
				.append(StringCipher.decodePair("", (short) (KeySalt.seed() ^ 0xa08), (short) (KeySalt.seed() ^ 0x7383)))
				.append(StringUnscrambler.decodeMasked("", (short) (KeyPad.seed() ^ 0xffffac6d), (short) (KeyPad.seed() ^ 0xffffdd00)))
				.append(StringUnwrapper.decode("", (short) (KeyBias.seed() ^ 0xffffeb92))).append(value);
		short key1 = (short) (KeyNonce.seed() ^ 0xffffd92a);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(key1 + key1 + count1 + shifter.toOffset(codePoint));
			count1++;
		}
		return builder.append(new String(codes1, 0, count1)).toString();
	}

	public static String qualifiedItem(String name, String value, String qualifier)
	{
		StringBuilder builder = new StringBuilder(StringUnscrambler.decode("",
				(short) (KeyPad.seed() ^ 0xffff8d0b), (short) (KeyPad.seed() ^ 0xffffdcaf))).append(name);
		String separator = StringUnmasker.decodeShifted("", (short) (KeyShift.seed() ^ 0xffffe00a));
		StringBuilder builder1 = builder.append(separator)
				.append(StringCipher.decodeStepped("", (short) (KeyNonce.seed() ^ 0xffff9fd7),
				(short) (KeyNonce.seed() ^ 0xffffce7a)));
		short key = (short) (KeyBias.seed() ^ 0xffffcf61);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset((key ^ count) + shifter.toOffset(codePoint));
			count++;
		}
		String quote = new String(codes, 0, count);
		StringBuilder builder2 = builder1.append(quote).append(value).append(separator)
				.append(StringRevealer.decodeShifted("", (short) (KeyTweak.seed() ^ 0x538f))).append(quote).append(qualifier);
		short key1 = (short) (KeyPad.seed() ^ 0xffffc302);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(shifter.toOffset(codePoint) - (key1 + count1));
			count1++;
		}
		return builder2.append(new String(codes1, 0, count1)).toString();
	}

	public static String emptyValuelessGroup(String name)
	{
		StringBuilder builder = new StringBuilder(StringUnscrambler.decodeMasked("",
				(short) (KeyPepper.seed() ^ 0xffffa487), (short) (KeyPepper.seed() ^ 0xffffbf24))).append(name);
		short key = (short) (KeyMask.seed() ^ 0xffffb1fa);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + count));
			count++;
		}
		return builder.append(new String(codes, 0, count)).toString();
	}

	// First child element of a group; it must be a group or an item.
	private Node firstChildEntryStrict(Node node) throws XmlStructureException
	{
		if (node == null)
		{
			return null;
		}
		if (!isGroup(node))
		{
			return null;
		}
		NodeList childNodes = node.getChildNodes();
		if (childNodes == null)
		{
			return null;
		}
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node child = childNodes.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				if (isGroup(child) || isItem(child))
				{
					return child;
				}
				if (child != null)
				{
					throw new XmlStructureException();
				}
			}
		}
		return null;
	}

	public static String nodeToString(Node node)
	{
		short key = (short) (KeyPepper.seed() ^ 0xffff8106);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(key + count + shifter.toOffset(codePoint));
			count++;
		}
		String propertyValue = new String(codes, 0, count);
		StringWriter writer = new StringWriter();
		Transformer transformer;
		try
		{
			transformer = TransformerFactory.newInstance().newTransformer();
		}
		catch (TransformerException e)
		{
			return null;
		}
		String firstProperty = StringCipher.decodeStepped("", (short) (KeySalt.seed() ^ 0x1143),
				(short) (KeySalt.seed() ^ 0x70af));
		transformer.setOutputProperty(firstProperty, propertyValue);
		short key1 = (short) (KeyMask.seed() ^ 0xffff9ba8);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset((key1 ^ count1) + shifter.toOffset(codePoint));
			count1++;
		}
		String secondProperty = new String(codes1, 0, count1);
		try
		{
			transformer.setOutputProperty(secondProperty, propertyValue);
			transformer.transform(new DOMSource(node), new StreamResult(writer));
		}
		catch (TransformerException e)
		{
			return null;
		}
		return writer.toString();
	}

	public static String openGroupWithAttribute(String name, String attribute)
	{
		String suffix = StringUnwrapper.decodePair("", (short) (KeyShift.seed() ^ 0xffff87b9), (short) (KeyShift.seed() ^ 0xfffffc50));
		String prefix = StringUnmasker.decodeMasked("",
				(short) (KeyBias.seed() ^ 0xffffc013));
		StringBuilder builder;
		if (attribute != null && attribute.length() != 0)
		{
			StringBuilder builder1 = new StringBuilder(prefix).append(name);
			short key = (short) (KeyBias.seed() ^ 0xffffd697);
			short bias = (short) (KeyBias.seed() ^ 0xffffca9f);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (count * bias ^ key));
				count++;
			}
			builder = builder1.append(new String(codes, 0, count)).append(attribute.toLowerCase());
		}
		else
		{
			builder = new StringBuilder(prefix).append(name);
		}
		return builder.append(suffix).toString();
	}

	// Loads the file and returns the document only when it parsed and passes both content checks.
	public static XmlDocument2 fromFile(File file)
	{
		XmlDocument2 doc = new XmlDocument2(file);
		if (doc.parsed && !doc.toString()
				.contains(StringUnwrapper.decode("",
				(short) (KeyTweak.seed() ^ 0x6e56))))
		{
			String text = doc.toString();
			short key = (short) (KeyMask.seed() ^ 0xffffbe74);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes[count] = shifter.fromOffset(key + key + count + shifter.toOffset(codePoint));
				count++;
			}
			if (!text.contains(new String(codes, 0, count)))
			{
				return doc;
			}
		}
		return null;
	}

	public static void setReplacement(Node node, String replacement)
	{
		node.setUserData(StringDecoder.decodeShifted("", (short) (KeyPad.seed() ^ 0xffff94d2)), replacement, null);
	}

	public static String element(String tag, String attribute, String text)
	{
		String closing = StringUnscrambler.decodeMasked("", (short) (KeySalt.seed() ^ 0x272a), (short) (KeySalt.seed() ^ 0x1cd4));
		String attributeName = StringUnwrapper.decode("", (short) (KeyBias.seed() ^ 0xfffff10b));
		String opening = StringDecoder.decode("", (short) (KeyShift.seed() ^ 0xfffff7b7));
		short key = (short) (KeyPepper.seed() ^ 0xffffb844);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes[count] = shifter.fromOffset(offset - (table[count % table.length] ^ key + count));
			count++;
		}
		String quote = new String(codes, 0, count);
		String separator = StringUnmasker.decode("", (short) (KeyPad.seed() ^ 0xffffbdc4));
		return (attribute != null && attribute.length() != 0
				? new StringBuilder(opening).append(tag).append(separator).append(StringUnwrapper.decodeShifted("", (short) (KeyTweak.seed() ^ 0xf80)))
				.append(quote).append(attribute) : new StringBuilder(opening).append(tag)).append(separator).append(attributeName).append(quote).append(text)
				.append(closing).toString();
	}

	public static String documentOpen()
	{
		return StringRevealer.decode("",
				(short) (KeyMask.seed() ^ 0xffffc1e9));
	}

	public static String openGroup(String name)
	{
		short key = (short) (KeyNonce.seed() ^ 0xffffcfc5);
		short bias = (short) (KeyNonce.seed() ^ 0xffffe945);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(key + count + shifter.toOffset(codePoint) - bias);
			count++;
		}
		String prefix = new String(codes, 0, count);
		return new StringBuilder(prefix).append(name)
				.append(StringRevealer.decodePair("", (short) (KeyPepper.seed() ^ 0xffff8d65), (short) (KeyPepper.seed() ^ 0xffffebe2))).toString();
	}

	public boolean isGroup(Node node)
	{
		if (node == null)
		{
			return false;
		}
		String localName = node.getLocalName();
		if (localName == null)
		{
			return false;
		}
		short key = (short) (KeyTweak.seed() ^ 0x45b4);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + count));
			count++;
		}
		if (localName.equalsIgnoreCase(new String(codes, 0, count)))
		{
			return true;
		}
		if (localName.equalsIgnoreCase(StringDecoder.decode("", (short) (KeyNonce.seed() ^ 0xffff9683))))
		{
			return true;
		}
		if (localName.equalsIgnoreCase(StringDecoder.decodeMasked("",
				(short) (KeyNonce.seed() ^ 0xffffbc80))))
		{
			return true;
		}
		short key1 = (short) (KeyPad.seed() ^ 0xffffd573);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes1[count1] = shifter.fromOffset((table[count1 % table.length] ^ key1 + key1 + count1) + offset);
			count1++;
		}
		if (localName.equalsIgnoreCase(new String(codes1, 0, count1)))
		{
			return true;
		}
		return false;
	}

	public Node nextGroup(Node node)
	{
		if (node == null)
		{
			return null;
		}
		if (!isGroup(node))
		{
			return null;
		}
		Node nextSibling = node.getNextSibling();
		if (nextSibling == null)
		{
			return null;
		}
		do
		{
			if (isGroup(nextSibling))
			{
				return nextSibling;
			}
			if (debug)
			{
				short key = (short) (KeyShift.seed() ^ 0xffffc8fa);
				short bias = (short) (KeyShift.seed() ^ 0xfffff4ee);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int count = 0;
				while (reader.hasNext())
				{
					int codePoint = reader.next();
					CharShifter shifter = CharShifter.forCodePoint(codePoint);
					codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + count) - bias);
					count++;
				}
				Log.d(new String(codes, 0, count),
						StringUnwrapper.decodePair("",
						(short) (KeyShift.seed() ^ 0xffffefcc), (short) (KeyShift.seed() ^ 0xfffffa4a)));
			}
			nextSibling = nextSibling.getNextSibling();
		} while (nextSibling != null);
		return null;
	}

	public Node nextEntry(Node node)
	{
		do
		{
			if (node == null)
			{
				return null;
			}
			node = node.getNextSibling();
			if (node == null)
			{
				return null;
			}
		} while (node.getNodeType() == Node.TEXT_NODE || !isGroup(node) && !isItem(node));
		return node;
	}

	// Writes the pretty form to the given path, then runs a command on that file.
	public boolean saveToFile(String path)
	{
		if (path == null)
		{
			return false;
		}
		String xml = serialize(null, true);
		if (xml == null)
		{
			return false;
		}
		try
		{
			File file = new File(path);
			FileOutputStream stream = new FileOutputStream(file, false);
			stream.write(xml.getBytes());
			stream.close();
		}
		catch (Exception e)
		{
			return false;
		}
		String command = StringUnscrambler.decode("", (short) (KeyMask.seed() ^ 0xffff9810),
				(short) (KeyMask.seed() ^ 0xfffff6dd));
		try
		{
			List<String> arguments = new ArrayList<String>();
			StringTokenizer tokenizer = new StringTokenizer(command);
			while (tokenizer.hasMoreTokens())
			{
				arguments.add(tokenizer.nextToken());
			}
			if (arguments.isEmpty() || Character.isWhitespace(command.charAt(command.length() - 1)))
			{
				arguments.add(path);
			}
			else
			{
				int last = arguments.size() - 1;
				arguments.set(last, arguments.get(last) + path);
			}
			Runtime.getRuntime().exec(arguments.toArray(new String[0]), null, null);
			return true;
		}
		catch (Exception e)
		{
			// command could not be started
		}
		return false;
	}

	public String toXmlString(boolean pretty)
	{
		String newline;
		if (pretty)
		{
			short key = (short) (KeyPad.seed() ^ 0xffff8f1e);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + count));
				count++;
			}
			newline = new String(codes, 0, count);
		}
		else
		{
			newline = "";
		}
		Node root = this.document;
		NodeList childNodes = root.getChildNodes();
		if (childNodes != null)
		{
			root = childNodes.item(0);
		}
		String errorTag = StringDecoder.decode("", (short) (KeyPad.seed() ^ 0xffff8552));
		if (root == null)
		{
			StringBuilder builder = new StringBuilder(String.valueOf(documentOpen()));
			short key1 = (short) (KeyPad.seed() ^ 0xffffebf6);
			int[] codes1 = new int["".length()];
			CodePointReader reader1 = new CodePointReader("");
			int count1 = 0;
			while (reader1.hasNext())
			{
				int codePoint = reader1.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				int offset = shifter.toOffset(codePoint);
				short[] table = KeyTable.values;
				codes1[count1] = shifter.fromOffset(offset - (table[count1 % table.length] ^ key1 + count1));
				count1++;
			}
			return builder.append(element(errorTag, null, new String(codes1, 0, count1))).append(documentClose()).toString();
		}
		if (isRoot(root))
		{
			Node group = findFirstGroup(root);
			if (group == null)
			{
				StringBuilder builder = new StringBuilder(String.valueOf(documentOpen()));
				short key2 = (short) (KeyMask.seed() ^ 0xffffc8a3);
				int[] codes2 = new int["".length()];
				CodePointReader reader2 = new CodePointReader("");
				int count2 = 0;
				while (reader2.hasNext())
				{
					int codePoint = reader2.next();
					CharShifter shifter = CharShifter.forCodePoint(codePoint);
					int offset = shifter.toOffset(codePoint);
					short[] table = KeyTable.values;
					codes2[count2] = shifter.fromOffset((table[count2 % table.length] ^ key2 + key2 + count2) + offset);
					count2++;
				}
				return builder.append(element(errorTag, null, new String(codes2, 0, count2))).append(documentClose()).toString();
			}
			StringBuilder builder = new StringBuilder();
			builder.append(documentOpen());
			builder.append(newline);
			for (; group != null; group = nextGroup(group))
			{
				builder.append(serialize(group, pretty));
			}
			return builder.append(documentClose()).append(newline).toString();
		}
		return new StringBuilder(String.valueOf(documentOpen()))
				.append(element(errorTag, null,
				StringUnwrapper.decodeShifted("", (short) (KeyShift.seed() ^ 0xffff8980))))
				.append(documentClose()).toString();
	}

	public String documentToString(Document document)
	{
		try
		{
			DOMSource source = new DOMSource(document);
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			TransformerFactory.newInstance().newTransformer().transform(source, result);
			return writer.toString();
		}
		catch (TransformerException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public String getItemName(Node node)
	{
		if (node == null)
		{
			return null;
		}
		NamedNodeMap attributes = node.getAttributes();
		if (attributes == null)
		{
			return null;
		}
		for (int i = 0; i < attributes.getLength(); i++)
		{
			Node attribute = attributes.item(i);
			if (attribute != null
					&& attribute.getNodeName().equalsIgnoreCase(StringUnmasker.decodeMasked("", (short) (KeyPad.seed() ^ 0xffffaee7))))
			{
				return attribute.getNodeValue();
			}
		}
		return null;
	}

	public boolean isRoot(Node node)
	{
		if (node == null)
		{
			return false;
		}
		String localName = node.getLocalName();
		if (localName == null)
		{
			return false;
		}
		return localName.equalsIgnoreCase(StringUnwrapper.decodeShifted("", (short) (KeyShift.seed() ^ 0xffffec7e)));
	}

	public String getGroupLabel(Node node)
	{
		if (isGroup(node))
		{
			NamedNodeMap attributes = node.getAttributes();
			short key = (short) (KeyPad.seed() ^ 0xffffc9a7);
			short bias = (short) (KeyPad.seed() ^ 0xffffbcf6);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes[count] = shifter.fromOffset((count * bias ^ key) + shifter.toOffset(codePoint));
				count++;
			}
			Node namedItem = attributes.getNamedItem(new String(codes, 0, count));
			if (namedItem != null)
			{
				return namedItem.getNodeValue();
			}
		}
		return null;
	}

	// Finds the first group at, below or (for null) from the document root.
	public Node findFirstGroup(Node node)
	{
		if (isGroup(node))
		{
			return node;
		}
		if (node == null)
		{
			node = document;
		}
		if (isGroup(node))
		{
			return node;
		}
		Node child = firstElementChild(node);
		if (child == null)
		{
			return null;
		}
		if (isRoot(child))
		{
			child = firstElementChild(child);
			if (child == null)
			{
				return null;
			}
		}
		if (isGroup(child))
		{
			return child;
		}
		NodeList childNodes = child.getChildNodes();
		if (childNodes == null)
		{
			return null;
		}
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node grandChild = childNodes.item(i);
			if (isGroup(grandChild))
			{
				return grandChild;
			}
		}
		return null;
	}

	public boolean isParsed()
	{
		return parsed;
	}

	public boolean isItem(Node node)
	{
		if (node == null)
		{
			return false;
		}
		String localName = node.getLocalName();
		if (localName == null)
		{
			return false;
		}
		if (localName.equalsIgnoreCase(StringCipher.decodeStepped("", (short) (KeySalt.seed() ^ 0x3bef), (short) (KeySalt.seed() ^ 0x32fe))))
		{
			return true;
		}
		short key = (short) (KeyMask.seed() ^ 0xffff8bc4);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset((key ^ count) + shifter.toOffset(codePoint));
			count++;
		}
		if (localName.equalsIgnoreCase(new String(codes, 0, count)))
		{
			return true;
		}
		if (localName.equalsIgnoreCase(StringRevealer.decodeShifted("", (short) (KeyTweak.seed() ^ 0x6894))))
		{
			return true;
		}
		short key1 = (short) (KeyTweak.seed() ^ 0x6a01);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(shifter.toOffset(codePoint) - (key1 + count1));
			count1++;
		}
		if (localName.equalsIgnoreCase(new String(codes1, 0, count1)))
		{
			return true;
		}
		return false;
	}

	public String getValuelessLabel(Node node)
	{
		if (isValueless(node))
		{
			Node namedItem = node.getAttributes()
					.getNamedItem(StringUnscrambler.decodeMasked("",
					(short) (KeyPepper.seed() ^ 0xffff8f33), (short) (KeyPepper.seed() ^ 0xffffb72e)));
			if (namedItem != null)
			{
				return namedItem.getNodeValue();
			}
		}
		return null;
	}

	public Node firstEntry(Node node)
	{
		if (node == null)
		{
			return null;
		}
		if (!isGroup(node))
		{
			return null;
		}
		NodeList childNodes = node.getChildNodes();
		if (childNodes == null)
		{
			return null;
		}
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node child = childNodes.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE && (isGroup(child) || isItem(child)))
			{
				return child;
			}
		}
		return null;
	}

	public boolean isAnnotated(Node node)
	{
		if (node == null)
		{
			return false;
		}
		String localName = node.getLocalName();
		if (localName == null)
		{
			return false;
		}
		if (localName.equalsIgnoreCase(StringRevealer.decodePair("",
				(short) (KeyBias.seed() ^ 0xffffa708), (short) (KeyBias.seed() ^ 0xfffffbb3))))
		{
			return true;
		}
		short key = (short) (KeyBias.seed() ^ 0xffffd549);
		short bias = (short) (KeyBias.seed() ^ 0xffffea39);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = KeyTable.values;
			codes[count] = shifter.fromOffset(offset - (table[count % table.length] ^ count * bias + key));
			count++;
		}
		if (localName.equalsIgnoreCase(new String(codes, 0, count)))
		{
			return true;
		}
		return false;
	}

	// Walks the node (or the document for null), logging each step; false when the structure is invalid.
	public boolean verifyNode(Node node)
	{
		Node current = node;
		if (node == null)
		{
			Log.d("",
					StringUnmasker.decodeMasked("",
					(short) (KeyBias.seed() ^ 0xffff9ae4)));
			current = this.document;
		}
		boolean item = isItem(current);
		String replacementPrefix = StringCipher.decodePair("", (short) (KeyTweak.seed() ^ 0x151b), (short) (KeyTweak.seed() ^ 0x29d0));
		short key = (short) (KeySalt.seed() ^ 0xbc9);
		short bias = (short) (KeySalt.seed() ^ 0x707a);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + count) + bias);
			count++;
		}
		String replacementKey = new String(codes, 0, count);
		short key1 = (short) (KeyTweak.seed() ^ 0x27ab);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int count1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes1[count1] = shifter.fromOffset(shifter.toOffset(codePoint) - (key1 + key1 + count1));
			count1++;
		}
		String nameSuffix = new String(codes1, 0, count1);
		String failure;
		if (item)
		{
			Log.d("", StringDecoder.decode("", (short) (KeyTweak.seed() ^ 0x71ec)));
			String name = getItemName(current);
			if (name != null)
			{
				StringBuilder builder;
				if (isValueless(current))
				{
					String prefix = StringUnmasker.decode("",
							(short) (KeyPad.seed() ^ 0xffffe945));
					builder = new StringBuilder(prefix).append(name).append(nameSuffix);
				}
				else
				{
					String value = getItemValue(current);
					if (value == null)
					{
						failure = StringUnwrapper.decodeShifted("", (short) (KeyMask.seed() ^ 0xfffffac0));
						Log.d("", failure);
						return false;
					}
					short key2 = (short) (KeyPad.seed() ^ 0xffff8b1a);
					short bias2 = (short) (KeyPad.seed() ^ 0xffffd77a);
					int[] codes2 = new int["".length()];
					CodePointReader reader2 = new CodePointReader("");
					int count2 = 0;
					while (reader2.hasNext())
					{
						int codePoint = reader2.next();
						CharShifter shifter = CharShifter.forCodePoint(codePoint);
						codes2[count2] = shifter.fromOffset(key2 + count2 + shifter.toOffset(codePoint) + bias2);
						count2++;
					}
					String prefix = new String(codes2, 0, count2);
					StringBuilder builder1 = new StringBuilder(prefix).append(name);
					short key3 = (short) (KeyMask.seed() ^ 0xffff8fce);
					int[] codes3 = new int["".length()];
					CodePointReader reader3 = new CodePointReader("");
					int count3 = 0;
					while (reader3.hasNext())
					{
						int codePoint = reader3.next();
						CharShifter shifter = CharShifter.forCodePoint(codePoint);
						codes3[count3] = shifter.fromOffset(key3 + count3 + shifter.toOffset(codePoint));
						count3++;
					}
					builder = builder1.append(new String(codes3, 0, count3)).append(value);
				}
				Log.d("", builder.toString());
				String userData = (String) current.getUserData(replacementKey);
				if (userData != null)
				{
					String replacement = StringCipher.unwrap(userData);
					String empty = StringCipher.unwrap("");
					if (replacement != empty)
					{
						Log.d(empty, new StringBuilder(replacementPrefix).append(replacement).toString());
					}
				}
				return true;
			}
			failure = StringDecoder.decodeMasked("", (short) (KeyNonce.seed() ^ 0xffff87fe));
		}
		else if (isGroup(current))
		{
			String name = getGroupName(current);
			if (name != null)
			{
				if (!isValueless(current))
				{
					String prefix = StringRevealer.decodeShifted("",
							(short) (KeySalt.seed() ^ 0x573c));
					Log.d("", new StringBuilder(prefix).append(name).append(nameSuffix).toString());
					String userData = (String) current.getUserData(replacementKey);
					if (userData != null)
					{
						String replacement = StringCipher.unwrap(userData);
						String empty = StringCipher.unwrap("");
						if (replacement != empty)
						{
							Log.d(empty, new StringBuilder(replacementPrefix).append(replacement).toString());
						}
					}
					for (Node entry = firstEntry(current); entry != null; entry = nextEntry(entry))
					{
						if (!verifyNode(entry))
						{
							return false;
						}
					}
					return true;
				}
				short key4 = (short) (KeyPad.seed() ^ 0xffffabbd);
				int[] codes4 = new int["".length()];
				CodePointReader reader4 = new CodePointReader("");
				int count4 = 0;
				while (reader4.hasNext())
				{
					int codePoint = reader4.next();
					CharShifter shifter = CharShifter.forCodePoint(codePoint);
					codes4[count4] = shifter.fromOffset((key4 ^ count4) + shifter.toOffset(codePoint));
					count4++;
				}
				String prefix = new String(codes4, 0, count4);
				Log.d("", new StringBuilder(prefix).append(name).append(nameSuffix).toString());
				String userData = (String) current.getUserData(replacementKey);
				if (userData != null)
				{
					String replacement = StringCipher.unwrap(userData);
					String empty = StringCipher.unwrap("");
					if (replacement != empty)
					{
						Log.d(empty, new StringBuilder(replacementPrefix).append(replacement).toString());
					}
				}
				return true;
			}
			short key5 = (short) (KeyBias.seed() ^ 0xffffea46);
			short bias5 = (short) (KeyBias.seed() ^ 0xffffae1f);
			int[] codes5 = new int["".length()];
			CodePointReader reader5 = new CodePointReader("");
			int count5 = 0;
			while (reader5.hasNext())
			{
				int codePoint = reader5.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				int offset = shifter.toOffset(codePoint);
				short[] table = KeyTable.values;
				codes5[count5] = shifter.fromOffset((table[count5 % table.length] ^ key5 + key5 + count5 * bias5) + offset);
				count5++;
			}
			failure = new String(codes5, 0, count5);
		}
		else
		{
			Log.d("", StringDecoder.decodeShifted("", (short) (KeyTweak.seed() ^ 0x3cd7)));
			NodeList childNodes = current.getChildNodes();
			if (childNodes != null)
			{
				current = childNodes.item(0);
			}
			if (current == null)
			{
				failure = StringUnscrambler.decodeShifted("",
						(short) (KeyPad.seed() ^ 0xffff8bf2), (short) (KeyPad.seed() ^ 0xffffa186));
			}
			else
			{
				if (isGroup(current))
				{
					for (; current != null; current = nextEntry(current))
					{
						if (isGroup(current) && !verifyNode(current))
						{
							return false;
						}
					}
					return true;
				}
				if (isRoot(current))
				{
					Log.d("",
							StringCipher.decodeMasked("",
							(short) (KeyTweak.seed() ^ 0x13e1), (short) (KeyTweak.seed() ^ 0x61c1)));
					Node group = findFirstGroup(current);
					if (group != null)
					{
						Log.d("",
								StringUnwrapper.decodePair("", (short) (KeyPad.seed() ^ 0xffffd4e7),
								(short) (KeyPad.seed() ^ 0xffffa057)));
						if (!verifyNode(group))
						{
							return false;
						}
						short key6 = (short) (KeyNonce.seed() ^ 0xffffdfac);
						int[] codes6 = new int["".length()];
						CodePointReader reader6 = new CodePointReader("");
						int count6 = 0;
						while (reader6.hasNext())
						{
							int codePoint = reader6.next();
							CharShifter shifter = CharShifter.forCodePoint(codePoint);
							codes6[count6] = shifter.fromOffset(shifter.toOffset(codePoint) - (key6 ^ count6));
							count6++;
						}
						Log.d("", new String(codes6, 0, count6));
						return true;
					}
					failure = StringRevealer.decodePair("",
							(short) (KeyNonce.seed() ^ 0xffff822d), (short) (KeyNonce.seed() ^ 0xffffe692));
				}
				else
				{
					failure = StringCipher.decodePair("", (short) (KeySalt.seed() ^ 0x7272),
							(short) (KeySalt.seed() ^ 0x1dd3));
				}
			}
		}
		Log.d("", failure);
		return false;
	}

	public String serializeCompact(Node node)
	{
		return serialize(node, false);
	}

	public String getItemValue(Node node)
	{
		if (!isItem(node))
		{
			return null;
		}
		NamedNodeMap attributes = node.getAttributes();
		if (attributes == null)
		{
			return null;
		}
		for (int i = 0; i < attributes.getLength(); i++)
		{
			Node attribute = attributes.item(i);
			if (attribute != null && attribute.getNodeName()
					.equalsIgnoreCase(StringCipher.decodePair("", (short) (KeyBias.seed() ^ 0xffff94bb),
					(short) (KeyBias.seed() ^ 0xffff9cb2))))
			{
				return attribute.getNodeValue();
			}
		}
		return null;
	}

	@Override
	public String toString()
	{
		return toXmlString(false);
	}

	public String getGroupName(Node node)
	{
		if (node == null)
		{
			return null;
		}
		NamedNodeMap attributes = node.getAttributes();
		if (attributes == null)
		{
			return null;
		}
		for (int i = 0; i < attributes.getLength(); i++)
		{
			Node attribute = attributes.item(i);
			if (attribute != null && attribute.getNodeName()
					.equalsIgnoreCase(StringCipher.decodeMasked("", (short) (KeyPad.seed() ^ 0xffffc220), (short) (KeyPad.seed() ^ 0xffffdbc9))))
			{
				return attribute.getNodeValue();
			}
		}
		return null;
	}

	public boolean isQualified(Node node)
	{
		if (node == null)
		{
			return false;
		}
		String localName = node.getLocalName();
		if (localName == null)
		{
			return false;
		}
		short key = (short) (KeyTweak.seed() ^ 0x34b9);
		short bias = (short) (KeyTweak.seed() ^ 0x1dfc);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset(key + count + shifter.toOffset(codePoint) + bias);
			count++;
		}
		if (localName.equalsIgnoreCase(new String(codes, 0, count)))
		{
			return true;
		}
		if (localName.equalsIgnoreCase(StringUnmasker.decodeShifted("", (short) (KeyNonce.seed() ^ 0xffff9a72))))
		{
			return true;
		}
		return false;
	}

	// Serializes the node (or the whole document for null); pretty appends a line break after each part.
	public String serialize(Node node, boolean pretty)
	{
		Node current = node;
		String errorTag = StringUnscrambler.decodeMasked("", (short) (KeyMask.seed() ^ 0xffffa870), (short) (KeyMask.seed() ^ 0xffff9010));
		try
		{
			String newline;
			if (pretty)
			{
				short key = (short) (KeyNonce.seed() ^ 0xffff84fd);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int count = 0;
				while (reader.hasNext())
				{
					int codePoint = reader.next();
					CharShifter shifter = CharShifter.forCodePoint(codePoint);
					codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + count));
					count++;
				}
				newline = new String(codes, 0, count);
			}
			else
			{
				newline = "";
			}
			if (node == null)
			{
				current = document;
			}
			boolean item = isItem(current);
			String itemTag = StringDecoder.decode("", (short) (KeyShift.seed() ^ 0xffffb10a));
			String replacementKey = StringDecoder.decodeMasked("", (short) (KeyTweak.seed() ^ 0x6d8));
			String extraAttribute = StringUnmasker.decode("", (short) (KeyPepper.seed() ^ 0xffffd6cf));
			if (item)
			{
				String userData = (String) current.getUserData(replacementKey);
				if (userData != null)
				{
					String replacement = StringCipher.unwrap(userData);
					if (replacement != StringCipher.unwrap(""))
					{
						return replacement + newline;
					}
				}
				String name = getItemName(current);
				if (name == null)
				{
					String note = StringUnwrapper.decodeShifted("", (short) (KeyBias.seed() ^ 0xfffff527));
					return fallbackItem(itemTag, note) + newline;
				}
				if (isValueless(current))
				{
					return valuelessItem(name) + newline;
				}
				String value = getItemValue(current);
				if (isQualified(current))
				{
					return qualifiedItem(name, value,
							current.getAttributes().getNamedItem(extraAttribute).getNodeValue()) + newline;
				}
				if (isAnnotated(current))
				{
					return annotatedItem(name, current.getAttributes().getNamedItem(extraAttribute).getNodeValue()) + newline;
				}
				if (value == null)
				{
					String note = StringUnscrambler.decode("", (short) (KeyNonce.seed() ^ 0xffff8777),
							(short) (KeyNonce.seed() ^ 0xfffff6f4));
					return fallbackItem(name, note);
				}
				return valueItem(name, value) + newline;
			}
			boolean group = isGroup(current);
			short key1 = (short) (KeyPad.seed() ^ 0xffff9515);
			int[] codes1 = new int["".length()];
			CodePointReader reader1 = new CodePointReader("");
			int count1 = 0;
			while (reader1.hasNext())
			{
				int codePoint = reader1.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes1[count1] = shifter.fromOffset(key1 + count1 + shifter.toOffset(codePoint));
				count1++;
			}
			String emptyText = new String(codes1, 0, count1);
			String emptyTag = StringCipher.decodeStepped("", (short) (KeyNonce.seed() ^ 0xffffcd7e),
					(short) (KeyNonce.seed() ^ 0xffffd7a6));
			String childErrorText = StringRevealer.decode("", (short) (KeySalt.seed() ^ 0x1512));
			short key2 = (short) (KeyShift.seed() ^ 0xffff89c2);
			int[] codes2 = new int["".length()];
			CodePointReader reader2 = new CodePointReader("");
			int count2 = 0;
			while (reader2.hasNext())
			{
				int codePoint = reader2.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes2[count2] = shifter.fromOffset(shifter.toOffset(codePoint) - (key2 + key2 + key2 + count2));
				count2++;
			}
			String childErrorTag = new String(codes2, 0, count2);
			if (group)
			{
				StringBuilder builder = new StringBuilder();
				String userData = (String) current.getUserData(replacementKey);
				if (userData != null)
				{
					String replacement = StringCipher.unwrap(userData);
					if (replacement != StringCipher.unwrap(""))
					{
						return replacement + newline;
					}
				}
				String name = getGroupName(current);
				if (name == null)
				{
					short key3 = (short) (KeyPepper.seed() ^ 0xffffb333);
					int[] codes3 = new int["".length()];
					CodePointReader reader3 = new CodePointReader("");
					int count3 = 0;
					while (reader3.hasNext())
					{
						int codePoint = reader3.next();
						CharShifter shifter = CharShifter.forCodePoint(codePoint);
						codes3[count3] = shifter.fromOffset(shifter.toOffset(codePoint) - (key3 + count3));
						count3++;
					}
					String missingName = new String(codes3, 0, count3);
					return element(itemTag, null, missingName) + newline;
				}
				boolean valueless = isValueless(current);
				short key4 = (short) (KeyShift.seed() ^ 0xfffffb40);
				short bias4 = (short) (KeyShift.seed() ^ 0xffffdce1);
				int[] codes4 = new int["".length()];
				CodePointReader reader4 = new CodePointReader("");
				int count4 = 0;
				while (reader4.hasNext())
				{
					int codePoint = reader4.next();
					CharShifter shifter = CharShifter.forCodePoint(codePoint);
					codes4[count4] = shifter.fromOffset((count4 * bias4 ^ key4) + shifter.toOffset(codePoint));
					count4++;
				}
				String selfCloseMarker = new String(codes4, 0, count4);
				if (!valueless)
				{
					if (isAnnotated(current))
					{
						try
						{
							String attributeValue = current.getAttributes().getNamedItem(extraAttribute)
									.getNodeValue();
							String markup = nodeToString(current);
							// a '/' right before the marker means the element closes itself
							if (markup.charAt(markup.indexOf(selfCloseMarker) - 1) == '/')
							{
								return emptyAnnotatedGroup(name, attributeValue) + newline;
							}
							builder.append(openAnnotatedGroup(name, attributeValue));
							builder.append(newline);
							for (Node child = firstChildEntryStrict(current); child != null; child = nextEntryStrict(child))
							{
								String childText = serialize(child, pretty);
								if (childText == null)
								{
									return emptyAnnotatedGroup(childErrorTag, childErrorText) + newline;
								}
								builder.append(childText);
							}
							builder.append(closeAnnotatedGroup());
							builder.append(newline);
						}
						catch (Exception e)
						{
							// keep what was built so far
						}
					}
					else
					{
						int closeKind = 1;
						NamedNodeMap attributes = current.getAttributes();
						short key5 = (short) (KeyBias.seed() ^ 0xffffd713);
						short bias5 = (short) (KeyBias.seed() ^ 0xffff8e1a);
						int[] codes5 = new int["".length()];
						CodePointReader reader5 = new CodePointReader("");
						int count5 = 0;
						while (reader5.hasNext())
						{
							int codePoint = reader5.next();
							CharShifter shifter = CharShifter.forCodePoint(codePoint);
							codes5[count5] = shifter.fromOffset(shifter.toOffset(codePoint) - (key5 + count5) - bias5);
							count5++;
						}
						String attributeName = new String(codes5, 0, count5);
						Node namedItem = attributes.getNamedItem(attributeName);
						if (isQualified(current))
						{
							String qualifier = current.getAttributes().getNamedItem(extraAttribute).getNodeValue();
							builder.append(namedItem == null ? openQualifiedGroup(name, null, qualifier)
									: openQualifiedGroup(name, namedItem.getNodeValue(), qualifier));
							builder.append(newline);
						}
						else
						{
							builder.append(namedItem == null ? openGroup(name) : openGroupWithAttribute(name, namedItem.getNodeValue()));
							builder.append(newline);
							closeKind = 0;
						}
						for (Node child = firstChildEntryStrict(current); child != null; child = nextEntryStrict(child))
						{
							String childText = serialize(child, pretty);
							if (childText == null)
							{
								return element(childErrorTag, null, childErrorText) + newline;
							}
							builder.append(childText);
						}
						builder.append(closeKind == 0 ? closeGroup() : closeQualifiedGroup());
						builder.append(newline);
					}
				}
				else
				{
					valuelessGroup:
					{
						char before;
						NamedNodeMap attributes;
						try
						{
							String markup = nodeToString(current);
							before = markup.charAt(markup.indexOf(selfCloseMarker) - 1);
							attributes = current.getAttributes();
						}
						catch (Exception e)
						{
							break valuelessGroup;
						}
						short key6 = (short) (KeySalt.seed() ^ 0x7bdc);
						short bias6 = (short) (KeySalt.seed() ^ 0x13d6);
						int[] codes6 = new int["".length()];
						CodePointReader reader6 = new CodePointReader("");
						int count6 = 0;
						while (reader6.hasNext())
						{
							int codePoint = reader6.next();
							CharShifter shifter = CharShifter.forCodePoint(codePoint);
							codes6[count6] = shifter.fromOffset(key6 + count6 + shifter.toOffset(codePoint) - bias6);
							count6++;
						}
						String attributeName = new String(codes6, 0, count6);
						try
						{
							Node namedItem = attributes.getNamedItem(attributeName);
							String closing;
							if (namedItem == null)
							{
								if (before == '/')
								{
									return emptyValuelessGroup(name) + newline;
								}
								builder.append(openValuelessGroup(name));
								builder.append(newline);
								for (Node child = firstChildEntryStrict(current); child != null; child = nextEntryStrict(child))
								{
									String childText = serialize(child, pretty);
									if (childText == null)
									{
										return element(childErrorTag, null, childErrorText) + newline;
									}
									builder.append(childText);
								}
								closing = closeValuelessGroup();
							}
							else
							{
								if (before == '/')
								{
									return emptyValuelessGroupWithAttribute(name, namedItem.getNodeValue()) + newline;
								}
								builder.append(openValuelessGroupWithAttribute(name, namedItem.getNodeValue()));
								builder.append(newline);
								for (Node child = firstChildEntryStrict(current); child != null; child = nextEntryStrict(child))
								{
									String childText = serialize(child, pretty);
									if (childText == null)
									{
										return element(childErrorTag, null, childErrorText) + newline;
									}
									builder.append(childText);
								}
								closing = closeValuelessGroup();
							}
							builder.append(closing);
							builder.append(newline);
						}
						catch (Exception e)
						{
							// keep what was built so far
						}
					}
				}
				if (builder.length() == 0)
				{
					return element(emptyTag, null, emptyText) + newline;
				}
				return builder.toString();
			}
			NodeList childNodes = current.getChildNodes();
			if (childNodes != null)
			{
				current = childNodes.item(0);
			}
			if (current == null)
			{
				String noChildText = StringUnwrapper.decodePair("", (short) (KeyBias.seed() ^ 0xffffa81e),
						(short) (KeyBias.seed() ^ 0xffff92d4));
				return element(errorTag, null, noChildText) + newline;
			}
			if (isGroup(current))
			{
				StringBuilder groups = new StringBuilder();
				for (; current != null; current = nextEntryStrict(current))
				{
					if (isGroup(current))
					{
						String groupText = serialize(current, pretty);
						if (groupText == null)
						{
							return element(childErrorTag, null, childErrorText) + newline;
						}
						groups.append(groupText);
						groups.append(newline);
					}
				}
				if (groups.length() == 0)
				{
					return element(emptyTag, null, emptyText) + newline;
				}
				return groups.toString();
			}
			if (!isRoot(current))
			{
				short key7 = (short) (KeySalt.seed() ^ 0x76c9);
				short bias7 = (short) (KeySalt.seed() ^ 0xf62);
				int[] codes7 = new int["".length()];
				CodePointReader reader7 = new CodePointReader("");
				int count7 = 0;
				while (reader7.hasNext())
				{
					int codePoint = reader7.next();
					CharShifter shifter = CharShifter.forCodePoint(codePoint);
					codes7[count7] = shifter.fromOffset(shifter.toOffset(codePoint) - (count7 * bias7 ^ key7));
					count7++;
				}
				String unexpectedText = new String(codes7, 0, count7);
				return element(errorTag, null, unexpectedText) + newline;
			}
			Node firstGroup = findFirstGroup(current);
			if (firstGroup != null)
			{
				String groupText = serialize(firstGroup, pretty);
				return new StringBuilder(String.valueOf(documentOpen())).append(newline).append(groupText).append(documentClose()).append(newline)
						.toString();
			}
			StringBuilder wrapper = new StringBuilder(String.valueOf(documentOpen()));
			String noGroupText = StringUnmasker.decodeMasked("", (short) (KeyTweak.seed() ^ 0x2b82));
			return wrapper.append(element(errorTag, null, noGroupText)).append(documentClose()).append(newline).toString();
		}
		catch (XmlStructureException e)
		{
			// a child element was neither a group nor an item
		}
		return element(errorTag, null, StringUnscrambler.decodeMasked("", (short) (KeyTweak.seed() ^ 0x7b01), (short) (KeyTweak.seed() ^ 0x5f86)));
	}

	public boolean isValueless(Node node)
	{
		if (node == null)
		{
			return false;
		}
		String localName = node.getLocalName();
		if (localName == null)
		{
			return false;
		}
		short key = (short) (KeyShift.seed() ^ 0xffff830b);
		short bias = (short) (KeyShift.seed() ^ 0xfffff387);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[count] = shifter.fromOffset((count * bias ^ key) + shifter.toOffset(codePoint));
			count++;
		}
		if (localName.equalsIgnoreCase(new String(codes, 0, count)))
		{
			return true;
		}
		if (localName.equalsIgnoreCase(StringCipher.decodeMasked("", (short) (KeyShift.seed() ^ 0xffff9c27),
				(short) (KeyShift.seed() ^ 0xffff93e6))))
		{
			return true;
		}
		return false;
	}

}
