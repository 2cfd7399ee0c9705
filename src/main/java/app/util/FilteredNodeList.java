package app.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A live list of the elements under a root, in document order, that a subclass picks with
 * {@link #nextMatchingElement}: each call finds the next match after the given node.
 */
public abstract class FilteredNodeList implements NodeList {
    public final ElementContainer root;
    public final String name;

    public FilteredNodeList(ElementContainer root, String name) {
        this.root = root;
        this.name = name;
    }

    /** The next matching element after the node (the root starts the walk), or null. */
    public abstract Node nextMatchingElement(Node node);

    @Override
    public int getLength() {
        int length = 0;
        for (Node node = nextMatchingElement(root); node != null; node = nextMatchingElement(node)) {
            length++;
        }
        return length;
    }

    @Override
    public Node item(int index) {
        if (index < 0) {
            return null;
        }
        Node node = nextMatchingElement(root);
        for (int i = 0; node != null && i < index; i++) {
            node = nextMatchingElement(node);
        }
        return node;
    }
}
