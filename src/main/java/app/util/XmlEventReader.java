/*
 * Interface that combines callbacks for XML content, such as characters, comments, processing
 * instructions and doctype text, with getters for the current name, namespace, text and location,
 * plus reset.
 */
package app.util;

public interface XmlEventReader extends BaseUserInfo {
    void onCharacters(String p0);

    void onComment(String p0);

    void onDocumentEnd();

    void onProcessingInstruction(String p0);

    void onEntityReference(String p0);

    String getText();

    void onTarget(String p0);

    int getLength();

    String getName();

    String getTarget();

    String getPrefix();

    void reset();

    void onDoctype(String p0);

    String getNamespace();

    String getValue();

    NodeLocation getLocation();
}
