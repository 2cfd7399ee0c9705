package app.util;

/** Iterates over the nodes of a subtree in document order, filtered. */
public interface NodeTraversal extends org.w3c.dom.traversal.NodeIterator {
    @Override
    NodeFilterFlags getFilter();
}
