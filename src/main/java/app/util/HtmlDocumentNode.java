/*
 * HTML element whose enabled state is a boolean attribute, with the attribute's name built by a
 * code-point loop on every call.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlDocumentNode extends	BaseHtmlElement implements ToggleState
{
	public static final long serialVersionUid = -2130005642453038604L;
	
	public HtmlDocumentNode(HTMLDocumentImpl documentNode, String reference)
	{
		super(documentNode, reference);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		// The key comes from MersenneTwister here but from SeedGenerator in isEnabled, so the two
		// methods agree only if both loops yield the same attribute name.
		short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffc24a);
		int[] decoded = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext())
		{
			int codePoint = iterator.next();
			CharTable table = CharTable.forCodePoint(codePoint);
			decoded[length] = table.charAt(table.indexOf(codePoint) - (key + length));
			length++;
		}
		// Passing false also goes through setBooleanAttribute, so clearing the state uses the same
		// attribute name as setting it.
		setBooleanAttribute(new String(decoded, 0, length), enabled);
	}

	@Override
	public boolean isEnabled()
	{
		short key = (short) (SeedGenerator.getSeed() ^ 0xffffd2f9);
		int[] decoded = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext())
		{
			int codePoint = iterator.next();
			CharTable table = CharTable.forCodePoint(codePoint);
			decoded[length] = table.charAt(table.indexOf(codePoint) - (key + key + key + length));
			length++;
		}
		return getBooleanAttribute(new String(decoded, 0, length));
	}
}
