/*
 * A DOM NodeList with nothing in it: length zero, and item returns null for any index.
 */
package app.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EmptyNodeList implements NodeList {
    @Override // org.w3c.dom.NodeList
    public int getLength() {
        return 0;
    }

    @Override // org.w3c.dom.NodeList
    public Node item(int i) {
        return null;
    }
}
