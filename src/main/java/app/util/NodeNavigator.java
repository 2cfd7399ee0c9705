/*
 * Declares navigation over a DOM tree: moving to parents, children, siblings and neighbouring
 * elements, counting children, and inserting a node after another.
 */
package app.util;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;

public interface NodeNavigator
{
    NodeFilterFlags firstElementChild();
    
    void insertNodeAfter(final Node p0) throws DOMException;
    
    Node nextSiblingElement();
    
    boolean hasParent();
    
    Node previousSibling();
    
    Node lastChild();
    
    Node parentElement();
    
    Node nextElement();
    
    Node firstChild();
    
    int childCount();
    
    Node lastElement();
    
    Node previousElement();
    
    Node nextSibling();
}
