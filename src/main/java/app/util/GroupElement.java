package app.util;

/** An element of an HTML document that groups form controls. */
public interface GroupElement extends BaseSettings {
}
