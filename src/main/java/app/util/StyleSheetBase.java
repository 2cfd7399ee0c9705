package app.util;

/** A style sheet of a document. */
public interface StyleSheetBase extends org.w3c.dom.stylesheets.StyleSheet {
}
