/*
 * Declares getters and setters for an entity's public, literal, base, expanded and system
 * identifiers, extending SourceIdentifier.
 */
package app.util;

public interface SourceLocator extends SourceIdentifier {

    String getPublicId();
    String getExpandedSystemId();
    String getBaseSystemId();
    String getLiteralSystemId();
    String getSystemId();
    void setPublicId(String id);
    void setExpandedSystemId(String id);
    void setLiteralSystemId(String id);
    void setSystemId(String id);
    void setBaseSystemId(String id);
}
