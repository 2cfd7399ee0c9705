/*
 * An HTML element that keeps three accessor values in attributes whose names are decoded from
 * encoded text on every call. Each decoding step turns a code point into its encoded value, shifts
 * it by an amount that depends on the position and two key-derived shorts, and decodes it back.
 * The initial value is cut to its first character on both read and write.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlStyleElement extends BaseHtmlElement implements LabelAccessor, StyleAccessor {


	public static final long serialVersionUID = 5774388295313199380L;

	public HtmlStyleElement(HTMLDocumentImpl document, String name) {
		super(document, name);
	}
		
	@Override
	public String getEncodedAttribute() {
	
		// Decodes the attribute name before reading it.
		short mask = (short) (KeySeed.value() ^ 0xffffe35a);
		short step = (short) (KeySeed.value() ^ 0xffffcb5c);
		// A code point never needs more than one char, so the char length is enough; stuff ends up
		// as the number of code points written.
		int[] abc = new int["".length()];
		int stuff = 0;
		for (CodePointReader enter = new CodePointReader(""), payDay = enter; payDay.hasMore(); ++stuff) {
			int salary = payDay.nextCodePoint();
			CharDecoder currency = CharDecoder.forCodePoint(salary);
			// The shift stuff*step XOR mask changes with each position, so equal characters at
			// different positions decode differently.
			abc[stuff] = currency.decode((stuff * step ^ mask) + currency.encode(salary));
		}
		return getAttribute(new String(abc, 0, stuff));
	
	}

	@Override
	public String getInitialAttribute() {    		
		
		String fish = getAttribute(StringCipher.decode("", (short) (KeyMask.value() ^ 0xffff8d91)));
    	
		// A null value or one of length 0 or 1 is returned unchanged; for example "ab" comes back
		// as "a".
		if (fish != null && fish.length() > 1) {
			fish = fish.substring(0, 1);
		}

		return fish;
    	
	}          
	
	@Override
	public void setInitialAttribute(String value) {
		
    	// The same cut as in getInitialAttribute, so a stored value is never longer than one char;
    	// null is stored as given.
    	if(value != null && value.length() > 1)
    		value = value.substring(0, 1);
	
		// Decodes the attribute name before writing it.
		short offset = (short) (KeyOffset.value() ^ 0xfffffb30);
		short base = (short) (KeyOffset.value() ^ 0xffff9635);
		int[] abc = new int["".length()];
		int stuff = 0;
		for (CodePointReader enter = new CodePointReader(""), payDay = enter; payDay.hasMore(); ++stuff) {
			int salary = payDay.nextCodePoint();
			CharDecoder currency = CharDecoder.forCodePoint(salary);
			// The shift offset + stuff - base grows by one at each position.
			abc[stuff] = currency.decode(offset + stuff + currency.encode(salary) - base);
		}
		setAttribute(new String(abc, 0, stuff), value);
	
	}

	@Override
	public void setFullAttribute(String value) {
	
		// Decodes the attribute name before writing it.
		short offset = (short) (KeySeed.value() ^ 0xffff80e8);
		short base = (short) (KeySeed.value() ^ 0xffff8f17);
    	int[] abc = new int["".length()];
		int stuff = 0;
		for (CodePointReader enter = new CodePointReader(""), payDay = enter; payDay.hasMore(); ++stuff) {
			int salary = payDay.nextCodePoint();
			CharDecoder currency = CharDecoder.forCodePoint(salary);
			// Here the position-dependent amount is subtracted rather than added, unlike
			// setInitialAttribute.
			abc[stuff] = currency.decode(currency.encode(salary) - (offset + stuff) - base);
		}
		setAttribute(new String(abc, 0, stuff), value);
	
	}
}
