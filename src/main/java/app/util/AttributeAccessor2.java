package app.util;

/** Attribute accessors of an HTML element type. */
public interface AttributeAccessor2 {
    String getValue();

    void setValue(String value);
}
