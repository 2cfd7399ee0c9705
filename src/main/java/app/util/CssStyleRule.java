/*
 * A CssRule with a selector text, whose setter may reject input with DOMException, and a style
 * declaration.
 */
package app.util;

import org.w3c.dom.DOMException;

public interface CssStyleRule
extends CssRule
{
	String getSelectorText();

	void setSelectorText(String p1)
	throws DOMException;

	CssStyleDeclaration getStyle();
}
