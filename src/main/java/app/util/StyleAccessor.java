package app.util;

/** Attribute accessors of an HTML element type. */
public interface StyleAccessor {
    void setCount(int count);

    void setHidden(boolean hidden);
}
