/*
 * Holds the position of a DOM error in public fields that callers fill in and that the DOMLocator
 * getters read back.
 */
package app.util;

import org.w3c.dom.DOMLocator;
import org.w3c.dom.Node;

/** Where a DOM error happened: line, column, offsets, node and document URI. */
public class LocatorInfo implements DOMLocator {
    /**
     * -1 is the DOMLocator value for "not known", kept until a caller sets the field; relatedNode
     * and uri stay null until set.
     */
    public int lineNumber = -1;
    public int columnNumber = -1;
    public int byteOffset = -1;
    public int utf16Offset = -1;
    public Node relatedNode = null;
    public String uri;

    @Override
    public int getLineNumber() {
        return lineNumber;
    }

    @Override
    public int getColumnNumber() {
        return columnNumber;
    }

    @Override
    public int getByteOffset() {
        return byteOffset;
    }

    @Override
    public int getUtf16Offset() {
        return utf16Offset;
    }

    @Override
    public Node getRelatedNode() {
        return relatedNode;
    }

    @Override
    public String getUri() {
        return uri;
    }
}
