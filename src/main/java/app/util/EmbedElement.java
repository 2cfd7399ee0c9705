package app.util;

/** An embedded-object element of an HTML document. */
public interface EmbedElement extends BaseSettings {
}
