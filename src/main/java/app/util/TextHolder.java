package app.util;

/** Attribute accessors of an HTML element type. */
public interface TextHolder {
    String getText();

    void setText( String textContent);
}
