package app.util;

/**
 * Read-only view of an item's short code, label, name and parent annotations.
 */
public interface Described {
    short getCode();

    String getLabel();

    Annotations getParent();

    String getName();
}
