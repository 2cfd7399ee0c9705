/*
 * An HTML DOM element that stores its name as an attribute and exposes its child elements as a
 * list created on demand. The attribute name used by setName and getName is built at run time from
 * seeded values.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;
import org.w3c.dom.Node;

/**
 * An HTML element that carries a name attribute.
 */
public class NamedHtmlElement extends BaseHtmlElement
	implements NamedNode
{

/**Creates a new HTMLElement object.
 *
 * @param owner   Owner document.
 * @param tagName Element tag name.
 */
public NamedHtmlElement(HTMLDocumentImpl owner, String tagName)
{
	super(owner, tagName);
}

public NodeListView kids;
@Override
public NodeListView getElements()
{
	// The list is created on the first call and the same instance is returned by later calls.
	if (null == kids) kids = new ElementNodeList(this, (short) -1);
	return kids;
}
@Override
public void setName(String name)
{
	setAttribute(OffsetDecoder.decode("", (short)(ValueSeed.seedValue() ^ 0xffffc5b3)), name);
}
@Override
public  String getName()
{
	short seed = (short)(RandomBits.getSeed() ^ 0x74dd);
	int[] chars = new int["".length()];
	CharCursor cursor = new CharCursor("");
	int length = 0;
	while (cursor.hasNext()) {
		int code = cursor.next();
		CharShift shift = CharShift.of(code);
		chars[length] = shift.fromCode(shift.toCode(code) - (seed + seed + length));
		length++;
	}
	return getAttribute(new String(chars, 0, length));
}
@Override
public Node cloneNode(boolean deep)
{
	final NamedHtmlElement newNode = (NamedHtmlElement) super.cloneNode(deep);
	// A clone would otherwise share the source's list, which was built around the source element;
	// clearing it makes the clone build its own on its first getElements call.
	newNode.kids = null; // Allocated on demand
	
	return newNode;
}

public static final long								SERIAL_VERSION_ID = 7520887584251976392L;
}
