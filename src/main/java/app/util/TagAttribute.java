/*
 * Describes an attribute on a parsed tag: its name, namespace, type and value, its owning element
 * and source line, and whether it was specified; several of these can be set.
 */
package app.util;

public interface TagAttribute extends BaseUserInfo {
    String getName();
    String getValue();

    void setValue(String value);

    String getNamespaceUri();

    void setNamespaceUri(String uri);

    String getType();

    boolean isSpecified();

    void setSpecified(boolean specified);

    void setPrefix(String prefix);

    XmlEventReader getOwnerElement();

    int getLineNumber();

    void setLineNumber(int lineNumber);
}
