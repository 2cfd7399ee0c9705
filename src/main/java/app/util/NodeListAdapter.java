/*
 * Presents a NodeImpl as a DOM NodeList. Each call to length or item is answered by NodeImpl's
 * static helpers, and nothing is cached here.
 */
package app.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeListAdapter implements NodeList {
    public final NodeImpl source;

    public NodeListAdapter(NodeImpl src) {
        this.source = src;
    }

    @Override
    public int getLength() {
        return NodeImpl.lengthOf(this.source);
    }

    @Override
    public Node item(int index) {
        return NodeImpl.itemAt(this.source, index);
    }
}
