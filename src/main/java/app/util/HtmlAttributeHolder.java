package app.util;

/**
 * The attribute accessors of two HTML element kinds, under one name: {@link HtmlAttributeNode2} has the name,
 * target and value ones, {@link HtmlElement2} the primary and secondary ones. An element has no attribute of
 * the other kind: it refuses those accessors.
 */
public interface HtmlAttributeHolder extends org.w3c.dom.html.HTMLElement {
    default String getName() {
        throw new UnsupportedOperationException();
    }

    default String getTarget() {
        throw new UnsupportedOperationException();
    }

    default void setTargetValue(String value) {
        throw new UnsupportedOperationException();
    }

    default void setValue(String value) {
        throw new UnsupportedOperationException();
    }

    default String getPrimaryAttribute() {
        throw new UnsupportedOperationException();
    }

    default void setPrimaryAttribute(String value) {
        throw new UnsupportedOperationException();
    }

    default String getSecondaryAttribute() {
        throw new UnsupportedOperationException();
    }

    default void setSecondaryAttribute(String value) {
        throw new UnsupportedOperationException();
    }
}
