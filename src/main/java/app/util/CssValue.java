/*
 * Describes a CSS value that can be read and replaced as text and that reports which of the four
 * kinds declared below it is.
 */
package app.util;

import org.w3c.dom.DOMException;

public interface CssValue {

    public final static short       CSS_INHERIT                    = 0;
    public final static short       CSS_PRIMITIVE_VALUE            = 1;
    public final static short       CSS_VALUE_LIST                 = 2;
    public final static short       CSS_CUSTOM                     = 3;

    String getCssText();

    short getCssValueType();

    /**
     * Implementations may reject the given text by throwing DOMException.
     */
    void setCssText(String cssText) throws DOMException;
}
