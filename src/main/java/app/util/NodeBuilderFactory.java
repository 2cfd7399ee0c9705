/*
 * A factory contract for building either a node navigator or a single built node from a DOM root,
 * given a whatToShow mask, a filter and an entity-reference flag.
 */
package app.util;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;

public interface NodeBuilderFactory {
   NodeNavigator buildNodeList(Node root, int whatToShow, NodeFilterFlags filter, boolean expandEntityReferences) throws DOMException;

   BuiltNode buildNode(Node root, int whatToShow, NodeFilterFlags filter, boolean expandEntityReferences) throws DOMException;
}
