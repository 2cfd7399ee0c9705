package app.util;

/** An element of an HTML document (the base of the HTML element types). */
public interface BaseSettings extends org.w3c.dom.html.HTMLElement {
}
