/*
 * StringKeys view over an XmlParser that passes every call to the parser's delegate, except that
 * valueOf falls back to namespace declarations on the current DOM node's ancestors. The first
 * valueOf the delegate cannot answer walks the ancestor elements and records each declaration as a
 * prefix and URI pair. Later misses reuse that list until reset clears it. Strings are compared by
 * identity after CryptoUtils.internString.
 */
package app.util;

import java.util.Enumeration;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class XmlNamespaceTracker implements StringKeys {
    public final XmlParser parser;
    /**
     * Flat list of pairs, with the prefix at an even index and its URI at the next index.
     * namespaceCount counts entries, so it is always even.
     */
    public String[] namespaces;
    public int namespaceCount;
    public boolean attributesScanned;
    
    public XmlNamespaceTracker(XmlParser x) {
        super();
        this.parser = x;
        this.namespaces = new String[32];
        this.namespaceCount = 0;
        this.attributesScanned = false;
    }

    private void pushNamespace(String prefix, String uri) {
        String[] buf;
        // Grows only when full. Capacity starts at 32 and doubles while the count rises in steps
        // of two, so both writes below fit. Example: at 32 entries the array becomes 64 and the
        // new pair lands at 32 and 33.
        if(this.namespaceCount == this.namespaces.length) {
            buf = new String[this.namespaceCount * 2];
            System.arraycopy(this.namespaces, 0, buf, 0, this.namespaceCount);
            this.namespaces = buf;
        }

        this.namespaces[this.namespaceCount++] = prefix;
        this.namespaces[this.namespaceCount++] = uri;
    }

    private String lookupNamespace(String prefix) {
        int i;
        // Scans from the start and returns the first match, so earlier pairs win over later ones
        // with the same prefix. The returned URI may itself be null.
        for(i = 0; i < this.namespaceCount; i += 2) {
            if(CryptoUtils.internString(this.namespaces[i]) == CryptoUtils.internString(prefix)) {
                return this.namespaces[i + 1];
            }
        }

        return null;
    }

    private void scanAttributes() {
        if(XmlParser.getCurrentNode(this.parser) == null) {
            return;
        }

        Node node = XmlParser.getCurrentNode(this.parser);
        // Starts at the parent, so the current node's own attributes are never scanned. Nearer
        // ancestors are pushed first and therefore win in lookupNamespace.
        while(true) {
            node = node.getParentNode();
            if(node == null) {
                break;
            }

            // Node type 1 is ELEMENT_NODE; other node types are skipped while the climb goes on.
            if(1 == node.getNodeType()) {
                NamedNodeMap attributes = node.getAttributes();
                int attributeCount = attributes.getLength();
                int i;
                for(i = 0; i < attributeCount; ++i) {
                    Attr attr = (Attr)attributes.item(i);
                    String value = attr.getValue();
                    if(value == null) {
                        value = Constants4.EMPTY;
                    }

                    // Fills parser.currentAttribute from attr. The checks below read that shared
                    // object, not attr itself.
                    XmlParser.pushAttribute(this.parser, this.parser.currentAttribute, attr);
                    String nsName = null;
                    if(CryptoUtils.internString(this.parser.currentAttribute.namespaceUri) == CryptoUtils.internString(StringKeys.XMLNS_URI)) {
                        String prefix;
                        // A prefix matching Constants4.MD5_ALGORITHM makes the local name the
                        // recorded prefix; any other prefix records Constants4.EMPTY. In both
                        // branches an empty value records a null URI.
                        if(CryptoUtils.internString(this.parser.currentAttribute.prefix) == CryptoUtils.internString(Constants4.MD5_ALGORITHM)) {
                            prefix = this.parser.currentAttribute.localName;
                            if(value.length() != 0) {
                                nsName = XmlParser.resolverOf(this.parser).unescape(value);
                            }
                        }
                        else {
                            prefix = Constants4.EMPTY;
                            if(value.length() != 0) {
                                nsName = XmlParser.resolverOf(this.parser).unescape(value);
                            }
                        }

                        this.pushNamespace(prefix, nsName);
                    }
                }
            }
        }
    }

    @Override
    public void clearAll() {
        XmlParser.getDelegate(this.parser).clearAll();
    }

    @Override
    public void flush() {
        XmlParser.getDelegate(this.parser).flush();
    }

    @Override
    public String nameAt(int index) {
        return XmlParser.getDelegate(this.parser).nameAt(index);
    }

    @Override
    public String lookup(String name) {
        return XmlParser.getDelegate(this.parser).lookup(name);
    }

    @Override
    public boolean matches(String id, String name) {
        return XmlParser.getDelegate(this.parser).matches(id, name);
    }

    @Override
    public Enumeration keys() {
        return XmlParser.getDelegate(this.parser).keys();
    }

    @Override
    public int size() {
        return XmlParser.getDelegate(this.parser).size();
    }

    @Override
    public String valueOf(String name) {
        String value = XmlParser.getDelegate(this.parser).valueOf(name);
        if(value == null) {
            // The flag is set even when no current node was found and nothing was pushed, so
            // scanning happens at most once per reset.
            if(!this.attributesScanned) {
                this.scanAttributes();
                this.attributesScanned = true;
            }

            // Only names the delegate reports as unprefixed are looked up among the recorded
            // prefixes.
            if(this.namespaceCount > 0 && !XmlParser.getDelegate(this.parser).hasPrefix(name)) {
                value = this.lookupNamespace(name);
            }
        }

        return value;
    }

    @Override
    public void reset() {
        // The old array contents stay but are ignored, because lookups stop at namespaceCount.
        // Call reset before queries for a different current node, or the earlier scan is reused.
        this.attributesScanned = false;
        this.namespaceCount = 0;
    }
}
