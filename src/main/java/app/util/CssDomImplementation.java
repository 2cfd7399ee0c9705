package app.util;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;

public interface CssDomImplementation extends DOMImplementation
{
	public CssStyleSheet createCSSStyleSheet(final String title, final String media) throws DOMException;
}
