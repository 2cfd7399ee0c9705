package app.util;

/** A form element of an HTML document: the element that owns the controls inside it. */
public interface ChildItem extends org.w3c.dom.html.HTMLFormElement {
}
