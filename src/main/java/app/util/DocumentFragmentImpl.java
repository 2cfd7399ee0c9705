/*
 * A Xerces DOM container node of the document-fragment type. normalize walks the children once,
 * merging each run of adjacent text nodes into its first node, dropping empty text nodes and
 * normalizing every child recursively. It then marks the fragment normalized, so a later call
 * returns at once until that flag is cleared.
 */
package app.util;

import org.apache.xerces.dom.ChildNode;
import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class DocumentFragmentImpl extends ContainerNode implements DocumentFragment {
    public static final long serialVersionUID = -7596449967279236746L;

    public DocumentFragmentImpl() {
    }

    public DocumentFragmentImpl(CoreDocumentImpl ownerDoc) {
        super(ownerDoc);
    }

    @Override
    public String getNodeName() {
        // The name is built from a literal: each code point's encoded value is shifted down by a
        // seed-derived key xor its index, and the decoded code points are reassembled into a
        // string.
        short k = (short) (XorShiftState.seedValue() ^ 0xfffff6f9);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            decoded[i] = category.decodeValue(category.encodeValue(codePoint) - (k ^ i));
            i++;
        }
        return new String(decoded, 0, i);
    }

    @Override
    public short getNodeType() {
        return Node.DOCUMENT_FRAGMENT_NODE;
    }

    @Override
    public void normalize() {
        if (isNormalized()) {
            return;
        }

        // Children can be loaded lazily in Xerces, so they are synchronized before firstChild is
        // read.
        if (needsSyncChildren()) {
            synchronizeChildren();
        }

        ChildNode kid, next;
        for (kid = firstChild; kid != null; kid = next) {
            next = (ChildNode) kid.getNextSibling();
            if (kid.getNodeType() == Node.TEXT_NODE) {
                if (next != null && next.getNodeType() == Node.TEXT_NODE) {
                    ((Text) kid).appendData(next.getNodeValue());
                    removeChild(next);
                    // Pointing next back at kid makes the loop examine the merged node again, so a
                    // run of three or more text nodes collapses into one.
                    next = kid;
                } else if (kid.getNodeValue() == null
                        || kid.getNodeValue().length() == 0) {
                    removeChild(kid);
                }
            }
            kid.normalize();
        }

        setNormalized(true);
    }
}
