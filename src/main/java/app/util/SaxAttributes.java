/*
 * A mutable, indexed list of an element's attributes, addressable by index, by qualified name or
 * by namespace URI plus local name. The default methods are aliases over the abstract accessors.
 * They also add a null-aware entry lookup and removal of namespace declarations.
 */
package app.util;

/** The attributes of an element event: names, types, values and the items attached to each. */
public interface SaxAttributes {
    void clear();

    void addAttribute(Credentials2 credentials, String type, String value);

    int putAttribute(Credentials2 credentials, String type, String val);

    void removeAttribute(int idx);

    int getLength();

    int getIndex(String qName);

    int getIndex(String uri, String localName);

    String getURI(int idx);

    String getLocalName(int idx);

    String getName(int idx);

    String getQName(int idx);

    boolean isSpecified(int idx);

    String getType(int idx);

    String getType(String qName);

    String getType(String uri, String localName);

    String getValue(int idx);

    String getValue(String qName);

    String getValue(String uri, String localName);

    String getRawValueAt(int idx);

    AttributePayload getObjectAt(int idx);

    AttributePayload getObject(String qName);

    AttributePayload getObject(String uri, String localName);

    void setObjectAt(int idx, AttributePayload value);

    void setValueAt(int idx, String val);

    void setTypeAt(int idx, String type);

    void setCredentialsAt(int idx, Credentials2 credentials);

    void copyCredentialsTo(int idx, Credentials2 target);

    void setSpecifiedAt(int idx, boolean val);

    void setRawValueAt(int idx, String raw);

    default void setValue(int idx, String val) {
        setValueAt(idx, val);
    }

    default void readName(int idx, Credentials2 target) {
        copyCredentialsTo(idx, target);
    }

    /**
     * Same result as getPayloadAt and getObjectAt; all three read the payload by index.
     */
    default AttributePayload getPayload(int idx) {
        return getObjectAt(idx);
    }

    default AttributePayload getPayloadAt(int idx) {
        return getObjectAt(idx);
    }

    default AttributePayload getPayload(String uri, String localName) {
        return getObject(uri, localName);
    }

    /** The items attached to the attribute at {@code idx}, looked up by name. */
    default AttributeEntry entryAt(int idx) {
        final AttributePayload payload = getObjectAt(idx);
        // Null when nothing is attached; otherwise the returned entry forwards each lookup to the
        // payload's getItem.
        return payload == null ? null : payload::getItem;
    }

    /** Removes the namespace declarations ({@code xmlns} and {@code xmlns:*}) from the list. */
    default void removeNamespaceAttributes() {
        // Walks from the end so that removing index i leaves the lower, still unvisited indices
        // where they were; for [id, xmlns, xmlns:a] it removes index 2, then index 1, and keeps
        // index 0.
        for (int i = getLength() - 1; i >= 0; i--) {
            String qName = getQName(i);
            // A null qName is skipped, and a name like xmlnsx stays, because only the bare xmlns
            // or the xmlns: prefix matches.
            if (qName != null && (qName.equals("xmlns") || qName.startsWith("xmlns:"))) {
                removeAttribute(i);
            }
        }
    }
}
