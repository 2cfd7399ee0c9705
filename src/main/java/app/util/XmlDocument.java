/*
 * Adds a readable and writable encoding property to a CssRule; setting it may throw DOMException.
 */
package app.util;

import org.w3c.dom.DOMException;

public interface XmlDocument extends CssRule {
    String getEncoding();

    void setEncoding(String str) throws DOMException;
}
