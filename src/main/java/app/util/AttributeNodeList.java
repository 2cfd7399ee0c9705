/*
 * Walks a DOM subtree in document order, starting after a given node, and returns the next element
 * whose attribute value matches either a name computed by the loops below or the stored name
 * field. nextMatchingElement is the step used by the FilteredNodeList base, which holds root and
 * name. The walk stays inside the subtree under root and never returns root itself, so repeated
 * calls from the last result visit each matching element once.
 */
package app.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AttributeNodeList extends FilteredNodeList implements NodeList {
    public AttributeNodeList(ElementContainer root, String nsURI) {
        super(root, nsURI);
    }

    @Override
    public Node nextMatchingElement(Node node) {
        // Each pass moves one node in pre-order: first the first child, else the next sibling,
        // else the next sibling of the nearest ancestor below root. Non-element nodes and elements
        // that don't match go round the loop again.
        while (true) {
            Node next = null;
            if (node == null) {
                return null;
            }
            if (!node.hasChildNodes()) {
                Node nextSibling;
                // The root check keeps the walk from stepping onto root's own siblings.
                if (node != this.root && (nextSibling = node.getNextSibling()) != null) {
                    node = nextSibling;
                } else {
                    // Climb up until an ancestor has a following sibling
                    for (; node != this.root; node = node.getParentNode()) {
                        next = node.getNextSibling();
                        if (next != null) {
                            break;
                        }
                    }
                    // If the climb reaches root without finding a sibling, next is left null, and
                    // the next pass returns null, which ends the traversal.
                    node = next;
                }
            } else {
                node = node.getFirstChild();
            }
            // Node type 1 is ELEMENT_NODE, so text, comment and other nodes are skipped.
            if (node != this.root && node != null && node.getNodeType() == 1) {
                // The cast assumes every element under root is an HtmlElement.
                HtmlElement e = (HtmlElement) node;
                short seedValue = (short) (XorShiftState.seedValue() ^ 0xffffec62);
                int[] iArr = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int i = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    iArr[i] = mapper.fromCode(seedValue + seedValue + i + mapper.codeOf(codePoint));
                    i++;
                }
                String attr = e.getAttribute(new String(iArr, 0, i));
                short seedValue2 = (short) (RandomBits.getSeed() ^ 0x1e4c);
                int[] iArr2 = new int["".length()];
                CodePointIterator iterator2 = new CodePointIterator("");
                int i2 = 0;
                while (iterator2.hasNext()) {
                    int codePoint = iterator2.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    int code = mapper.codeOf(codePoint);
                    short[] keys = XorKeyTable.KEYS;
                    iArr2[i2] = mapper.fromCode(code - (keys[i2 % keys.length] ^ (seedValue2 + i2)));
                    i2++;
                }
                // A match on either name returns this node; otherwise the walk continues from it.
                if (!attr.equals(new String(iArr2, 0, i2)) && !attr.equals(this.name)) {
                    continue;
                }
                return node;
            }
        }
    }
}
