package app.util;

import org.apache.xerces.impl.xs.opti.NodeImpl;

/** A read-only node of a schema document: its name parts and node type. */
public class StubNode extends NodeImpl {
    public StubNode() {
    }

    public StubNode(String prefix, String localPart, String rawName, String uri, short nodeType) {
        super(prefix, localPart, rawName, uri, nodeType);
    }
}
