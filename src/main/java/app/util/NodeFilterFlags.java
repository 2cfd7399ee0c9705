package app.util;

/** Filters the nodes a traversal visits. */
public interface NodeFilterFlags extends org.w3c.dom.traversal.NodeFilter {
}
