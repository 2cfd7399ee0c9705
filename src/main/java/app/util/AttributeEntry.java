package app.util;

/** The items attached to one attribute, looked up by name. */
public interface AttributeEntry {
    Object lookup(String key);
}
