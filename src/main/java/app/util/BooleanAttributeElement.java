package app.util;

/** Attribute accessors of an HTML element type. */
public interface BooleanAttributeElement {
    void setBooleanValue(boolean value);

    boolean hasAttribute();
}
