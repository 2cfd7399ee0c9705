package app.util;

/** Attribute accessors of an HTML element type. */
public interface ToggleElement {
    void setFlag(boolean z);

    boolean getFlag();
}
