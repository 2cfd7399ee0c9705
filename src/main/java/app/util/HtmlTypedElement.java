package app.util;

/** Attribute accessors of an HTML element type. */
public interface HtmlTypedElement {
    void setHidden(boolean z);

    boolean isHidden();

    String getType();

    void setType(String str);
}
