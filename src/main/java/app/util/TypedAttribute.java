package app.util;

/** Attribute accessors of an HTML element type. */
public interface TypedAttribute {
    String getType();

    int getValue();

    void setValue(int value);

    void setType(String type);
}
