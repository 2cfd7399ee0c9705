/*
 * Name and value accessors for a metadata item, each one settable.
 */
package app.util;

public interface Attribute extends MetadataBase {
    void setName(String str);

    String getName();

    String getValue();

    void setValue(String str);
}
