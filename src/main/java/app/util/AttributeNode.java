/*
 * Attribute contract over the base settings: namespace, name and value can be read and set, type
 * is read-only, and the prefix can only be set.
 */
package app.util;

public interface AttributeNode
        extends BaseSettings {
    void setPrefixAttribute(String prefix);

    String getNamespace();

    void setNamespace(String namespace);

    String getName();

    void setName(String name);

    String getType();

    String getValue();

    void setValue(String value);
}
