/*
 * DOM node type with a fixed type code and an owning element.
 */
package app.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface AttrNode extends Node {

    short NODE_TYPE = 13;

    public Element getOwnerElement();

}
