/*
 * Describes a CSS style rule with selector text that can be read or set, and its style
 * declarations.
 */
package app.util;

import org.w3c.dom.DOMException;

public interface StyleRule extends CssRule {
    public String getSelectorText();
    public void setSelectorText(String selectorText)
                                        throws DOMException;

    public CssStyleDeclaration getStyle();

}
