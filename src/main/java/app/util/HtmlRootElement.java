package app.util;

/** Attribute accessors of an HTML element type. */
public interface HtmlRootElement {
    String getAttributeValue();

    void setAttributeValue(String value);
}
