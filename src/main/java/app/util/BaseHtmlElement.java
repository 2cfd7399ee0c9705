package app.util;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.html.dom.HTMLDocumentImpl;
import org.apache.html.dom.HTMLElementImpl;

/** Base of the HTML elements: an element of an HTML document with the HTML attribute helpers. */
public class BaseHtmlElement extends HTMLElementImpl implements BaseSettings, BaseUserInfo {
    public BaseHtmlElement(HTMLDocumentImpl owner, String tagName) {
        super(owner, tagName);
    }

    /** The value as an integer, 0 when it is not a number. */
    public int parseInteger(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int parseIntValue(String value) {
        return parseInteger(value);
    }

    /** A boolean attribute is true when it is present. */
    public boolean getBooleanAttribute(String name) {
        return getAttributeNode(name) != null;
    }

    public void setBooleanAttribute(String name, boolean value) {
        if (value) {
            setAttribute(name, name);
        } else {
            removeAttribute(name);
        }
    }

    public boolean getFlag(String name) {
        return getBooleanAttribute(name);
    }

    public void setFlag(String name, boolean value) {
        setBooleanAttribute(name, value);
    }

    /** The value with its first letter in upper case and the rest in lower case. */
    public String normalizeValue(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        return Character.toUpperCase(value.charAt(0)) + value.substring(1).toLowerCase();
    }

    public String normalizeAttribute(String value) {
        return normalizeValue(value);
    }

    public String normalizeAttributeValue(String value) {
        return normalizeValue(value);
    }

    public String normalizeText(String value) {
        return normalizeValue(value);
    }

    /** The attribute's value, normalized as {@link #normalizeValue(String)} does. */
    public String readAttribute(String name) {
        return normalizeValue(getAttribute(name));
    }

    /** A URL attribute resolved against the document's base URI, when there is one. */
    public String resolveUrl(String url) {
        String base = getBaseURI();
        if (url == null || url.isEmpty() || base == null) {
            return url;
        }
        try {
            return new URI(base).resolve(url).toString();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return url;
        }
    }
    public String normalize(String value) {
        return normalizeValue(value);
    }

    public boolean isFlagSet(String name) {
        return getBooleanAttribute(name);
    }

    public boolean hasFlag(String name) {
        return getBooleanAttribute(name);
    }

    public void setFlagValue(String name, boolean value) {
        setBooleanAttribute(name, value);
    }

    /** The form element this element belongs to: its nearest ancestor that is one. */
    public ChildItem getFormat() {
        for (org.w3c.dom.Node node = getParentNode(); node != null; node = node.getParentNode()) {
            if (node instanceof ChildItem) {
                return (ChildItem) node;
            }
        }
        return null;
    }

    public ChildItem getOwner() {
        return getFormat();
    }
}
