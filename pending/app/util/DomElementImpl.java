/*
 * Represents a document type node whose data and children are read lazily, by node index, from a
 * deferred document. The constructor marks both as not yet read. refreshFromIndex later fills in
 * the name, public id, system id and internal subset. copyAttributes fills the entity, notation
 * and element-definition maps, and adds element children when the owner document allows it. Once
 * copyAttributes finishes, the node is set read-only.
 */
package app.util;

import java.io.PrintStream;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Node;

public class DomElementImpl extends DocumentTypeImpl
                implements DeferredNodeInterface {

    /** Serialization version. */
    public static final long serialVersionUID = -2172579663227313509L;

    // Instance variables

    /** Node index. */
    public transient int nodeIndex;

    // Constructors

    public DomElementImpl(DeferredDocument ownerDocument, int nodeIndex) {
        super(ownerDocument, null);
        this.nodeIndex = nodeIndex;

        // mark data and children as still to be read from the deferred document
        setNeedsSyncData(true);
        setNeedsSyncChildren(true);

    } // <init>(DeferredDocument,int)

    // DeferredNode methods

    @Override
    public void refreshFromIndex() {
        setNeedsSyncData(false);

        DeferredDocument owner = (DeferredDocument) ownerDocument;
        name = owner.getNodeName(nodeIndex);
        publicId = owner.getNodeValue(nodeIndex);
        systemId = owner.getNodeExtra(nodeIndex);

        // get internal subset
        internalSubset = owner.getNodeValue(owner.getExtraIndex(nodeIndex));
    }

    @Override
    public void copyAttributes() {
        // Editing is turned off while children are placed, and the previous setting is restored at
        // the end.
        boolean editable = getOwnerImpl().isEditable();
        getOwnerImpl().setEditable(false);
        setNeedsSyncChildren(false);
        DeferredDocument owner = (DeferredDocument) ownerDocument;
        entities       = new AttributeMap3(this);
        notations  = new AttributeMap3(this);
        elements    = new AttributeMap3(this);
        Node insNode = null;

        // Children are visited from the last one back to the first.
        int insertIndex = owner.getLastChild(nodeIndex);
        while (insertIndex != -1) {
            Node child = owner.getNodeObject(insertIndex);
            final short type = child.getNodeType();
            switch (type) {
            case Node.ENTITY_NODE:
                entities.setNamedItem(child);
                break;
            case Node.NOTATION_NODE:
                notations.setNamedItem(child);
                break;
            case 21: // element definition node
                elements.setNamedItem(child);
                break;
            case Node.ELEMENT_NODE:
                // element children are only inserted when the owner document allows it
                if (((DocumentImpl) getOwnerDocument()).Ew) {
                    // Each child is inserted before the one placed just before it, which keeps
                    // document order. For children A then B, B is added first at the end, and then
                    // A goes in front of B.
                    insertBefore(child, insNode);
                    insNode = child;
                    break;
                }
                // otherwise reported like any other unexpected node
            default: {
                // Any other node type is printed to standard output with its type number and class
                // name, and is otherwise ignored.
                PrintStream out = System.out;
                StringBuffer buffer = new StringBuffer()
                        .append(StringDecoder.unscramble("", (short) (KeyMask.get() ^ 0xffffab6d)))
                        .append(child.getNodeType());
                short key = (short) (KeySeed.get() ^ 0x15af);
                short step = (short) (KeySeed.get() ^ 0x71f3);
                int[] codes = new int["".length()];
                CodePointReader cursor = new CodePointReader("");
                int count = 0;
                while (cursor.hasMore()) {
                    int ch = cursor.nextCodePoint();
                    CharCodec codec = CharCodec.of(ch);
                    codes[count] = codec.fromCode((count * step ^ key) + codec.toCode(ch));
                    count++;
                }
                out.println(buffer.append(new String(codes, 0, count)).append(child.getClass().getName()).toString());
            }
            }
            insertIndex = owner.getPrevSibling(insertIndex);
        }
        getOwnerImpl().setEditable(editable);
        // Marks this node read-only without descending into its children.
        setReadOnly(true, false);
    }

    @Override
    public int getNodeIndex() {
        return nodeIndex;
    }

}
