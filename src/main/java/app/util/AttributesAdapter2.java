/*
 * Lets a ParserAdapter hand a SAX1 AttributeList to code that expects SAX2 Attributes. One adapter
 * can be reused by swapping the list in through setAttributeList. Only qualified-name access is
 * backed by data: the namespace and local-name forms always return an empty string, -1 or null.
 */
package app.util;

import org.xml.sax.AttributeList;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.ParserAdapter;

public final class AttributesAdapter2 implements Attributes {
	public final ParserAdapter parser;
	/**
	 * Stays null until setAttributeList is called; every list-backed method throws
	 * NullPointerException before then.
	 */
	public AttributeList attributeList;

	public AttributesAdapter2(ParserAdapter parser) {
		this.parser = parser;
	}

	@Override
	public int getLength() {
		return this.attributeList.getLength();
	}

	@Override
	public String getURI(int index) {
		return "";
	}

	@Override
	public String getLocalName(int index) {
		return "";
	}

	@Override
	public String getQName(int index) {
		String str = this.attributeList.getName(index);
		// Interning the result lets callers compare names with ==.
		return str.intern();
	}

	@Override
	public String getType(int index) {
		String str = this.attributeList.getType(index);
		return str.intern();
	}

	@Override
	public String getValue(int index) {
		return this.attributeList.getValue(index);
	}

	@Override
	public int getIndex(String uri, String localName) {
		return -1;
	}

	@Override
	public int getIndex(String qName) {
		// A linear scan; when names repeat, the first index wins, and no match gives -1.
		int length = this.attributeList.getLength();
		for (int j = 0; j < length; j++) {
			String str = this.attributeList.getName(j);
			if (str.equals(qName)) {
				return j;
			}
		}
		return -1;
	}

	@Override
	public String getType(String uri, String localName) {
		return null;
	}

	@Override
	public String getType(String qName) {
		String str = this.attributeList.getType(qName);
		// The list may have no type for an unknown name, so null is passed through rather than
		// interned.
		return str != null ? str.intern() : null;
	}

	@Override
	public String getValue(String uri, String localName) {
		return null;
	}

	@Override
	public String getValue(String qName) {
		return this.attributeList.getValue(qName);
	}

	public void setAttributeList(AttributeList attributeList) {
		this.attributeList = attributeList;
	}
}
