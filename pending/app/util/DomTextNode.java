package app.util;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;

public class DomTextNode extends CharacterDataBase {

    /**
     * The string data. May be <code>null</code>.
     */
    public String text = null;

    /**
     * The builder holding the node table.
     */
    public DomDocumentBuilder owner = null;

    /**
     * The row index in the node table.
     */
    public int rowIndex;

    /**
     * The column index in the node table.
     */
    public int columnIndex;

    /**
     * Constructs a text node from the specified string data.
     *
     * @param text The <code>StringBuffer</code> containing the initial
     *             text value.
     * @param owner The <code>DomDocumentBuilder</code> holding the node table.
     * @param rowIndex The row of the owner's node table in which this node
     *                 occurs.  This is used to access the parent and sibling
     *                 nodes.
     * @param columnIndex The column of the owner's node table in which this
     *                    node occurs.  This is used to access the parent and
     *                    sibling nodes.
     */
    public DomTextNode(
            StringBuffer text, DomDocumentBuilder owner, int rowIndex, int columnIndex) {

        this.text = text.toString();
        this.owner = owner;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.parentNode = null;
        this.firstChild = null;
        this.lastChild = null;
        this.userData = null;
        this.nodeType = Node.TEXT_NODE;
    }

    /**
     * This attribute contains all of the text data encapsulated in this node.
     *
     * @return String - the node's text data.
     */
    @Override
    public String getData() throws DOMException {
        return text;
    }

    /**
     * The number of characters in the data of this node.
     *
     * @return int - the number of characters in this node's text data.
     */
    @Override
    public int getLength() {
        return (text == null) ? 0 : text.length();
    }

    /**
     * The parent of this node: the first entry of its row.
     *
     * @return Node - the parent of this node.
     */
    @Override
    public Node getParentNode() {
        return owner.nodes[rowIndex][0];
    }

    /**
     * The next sibling of this node or <code>null</code> if there is no
     * next sibling.
     *
     * @return Node - the next sibling of this node.
     */
    @Override
    public Node getNextSibling() {

        if (columnIndex == owner.nodes[rowIndex].length - 1) {
            return null;
        } else {
            return owner.nodes[rowIndex][columnIndex + 1];
        }
    }

    /**
     * The previous sibling of this node or <code>null</code> if there is no
     * previous sibling.
     *
     * @return Node - the previous sibling of this node.
     */
    @Override
    public Node getPreviousSibling() {

        if (columnIndex == 1) {
            return null;
        } else {
            return owner.nodes[rowIndex][columnIndex - 1];
        }
    }

    /**
     * Extracts a range of data from the text node.
     *
     * @param offset Start offset of substring to extract.
     * @param count The number of 16-bit units to extract.
     * @return The specified substring or <code>null</code> if there is no
     *         data.  If the sum of <code>offset</code> and <code>count</code>
     *         reaches the <code>length</code>, then all characters to the end
     *         of the data are returned.
     * @throws DOMException INDEX_SIZE_ERR: Thrown if the specified
     *                      <code>offset</code> is negative or greater than
     *                      the number of 16-bit units in data, or if the
     *                      specified <code>count</code> is negative.
     */
    @Override
    public String substringData(int offset, int count) throws DOMException {

        if (text == null) {
            return null;
        }

        if (count < 0 || offset < 0 || offset > text.length()) {
            short key = (short) (SeedProvider.seedValue() ^ 0xffffd509);
            short step = (short) (SeedProvider.seedValue() ^ 0xfffffd1b);
            int[] chars = new int["".length()];
            CharCursor it = new CharCursor("");
            int idx = 0;
            while (it.hasNext()) {
                int ch = it.nextChar();
                Utf8Category type = Utf8Category.kindOf(ch);
                chars[idx] = type.decodeValue(type.encodeValue(ch) - (key + idx) + step);
                idx++;
            }
            final String message = new String(chars, 0, idx);
            throw new DOMException(DOMException.INDEX_SIZE_ERR, message);
        }

        if ((offset + count) >= text.length()) {
            return text.substring(offset);
        } else {
            return text.substring(offset, offset + count);
        }
    }
}
