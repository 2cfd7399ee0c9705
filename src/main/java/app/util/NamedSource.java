/*
 * Declares paired getters and setters for the name and source properties of an XML-style node:
 * base URI, encoding, local, plain and qualified names, namespace, prefix, public and system IDs,
 * and version.
 */
package app.util;

public interface NamedSource extends BaseSettings {
    String getBaseUri();

    String getEncoding();

    String getLocalName();

    String getName();

    String getNamespace();

    String getPrefix();

    String getPublicId();

    String getQualifiedName();

    String getSystemId();

    String getVersion();

    void setBaseUri(String str);

    void setEncoding(String str);

    void setLocalName(String str);

    void setName(String str);

    void setNamespace(String str);

    void setPrefix(String str);

    void setPublicId(String str);

    void setQualifiedName(String str);

    void setSystemId(String str);

    void setVersion(String str);
}
