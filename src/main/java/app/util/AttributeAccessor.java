package app.util;

/** Attribute accessors of an HTML element type. */
public interface AttributeAccessor {
    String getAttributeValue();

    void setAttributeValue(String value);
}
