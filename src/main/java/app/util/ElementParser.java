/*
 * Turns one layout element into a CodedException3 node. It reads the attributes and requires an
 * id, then builds the node from the state's text, the id and the layout node's name, with kind 3
 * for merge elements and 1 otherwise. It then inflates the element's children into the node and
 * attaches it to the parent.
 */
package app.util;

import org.w3c.dom.Element;

public class ElementParser extends ElementInflater {

    public ElementParser(ViewContext viewContext, AttrIndexes attrIndexes) {
        super(viewContext, attrIndexes);
    }

    public void parseElement(Element element, LayoutNode layoutNode, ElementState state, ParentNode parentNode) {
        // Fetch attributes
        Object[] attributeState = attributeReader.readAttributes(element, false, state);
        String id = (String) attributeState[AttrIndexes.ID_INDEX];
        // Without an id, an error naming the element and the id attribute is reported, and no node
        // is built or attached.
        if (id == null) {
            reportError(TextDecoder.decode("", (short) (RandomBits.getSeed() ^ 0x6587), (short) (RandomBits.getSeed() ^ 0x3afd)),
                    new Object[]{DomHelper.localName(element), XmlConstants.ID_ATTRIBUTE}, element);
        } else {
            CodedException3 childNode;
            if (DomHelper.localName(element).equals(XmlConstants.MERGE)) {
                childNode = new CodedException3(state.text, id, layoutNode.name, (short) 3);
            } else {
                childNode = new CodedException3(state.text, id, layoutNode.name, (short) 1);
            }
            inflateChildren(childNode, element, state, attributeState);

            // Register the child node with its parent
            parentNode.addChild(layoutNode, childNode);
        }
        // Reached on both branches, so the attribute state is finished whether or not a node was
        // built.
        attributeReader.finish(attributeState, state);

    }

}
