/*
 * A DOM element whose getters and setters map to attributes with fixed names, and whose child
 * methods act on its CellElement children. getItem inserts a new child before the n-th
 * CellElement, and setLength removes the n-th one; both count only CellElement children. getOffset
 * and getLength report where this element sits among same-tag descendants of its parent or
 * grandparent, through indexInParentByTag. getOptions caches a list object in childNodes, which
 * cloneNode resets so that a clone builds its own list.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DomElement extends BaseHtmlElement implements ProtoBuilderInterface
{
    public static final long serialVersionUID = 5409562635656244263L;
    /**
     * Created on the first getOptions call and reused after that; null until then and in every
     * clone.
     */
    public ElementCollection childNodes;
    
    public DomElement(final HTMLDocumentImpl htmlDocumentImpl, final String s) {
        super(htmlDocumentImpl, s);
    }
    
    @Override
    public void setDescription(final String s) {
        String substring = s;
        if (s != null) {
            substring = s;
            // Only the first character is kept; null and empty strings pass through unchanged.
            if (s.length() > 1) {
                substring = s.substring(0, 1);
            }
        }
        this.setAttribute(LegacyUtils.decodeStringOffset("", (short)(AppSeedSource.getSeed() ^ 0xFFFFD18D)), substring);
    }
    
    @Override
    public int getOffset() {
        Node parentNode;
        // When the parent is a ProtocolMessageLite, the lookup goes one level higher, so the
        // position is counted within the grandparent.
        if ((parentNode = this.getParentNode()) instanceof ProtocolMessageLite) {
            parentNode = parentNode.getParentNode();
        }
        if (parentNode instanceof UrlComponents) {
            return this.indexInParentByTag(parentNode);
        }
        // Returned when the container found is not a UrlComponents.
        return -1;
    }
    
    @Override
    public BaseSettings getItem(final int n) {
        // Count of CellElement children still to skip; the child reached when it hits 0 is the
        // insertion point.
        int n2 = n;
        final HTMLDocumentImpl htmlDocumentImpl = (HTMLDocumentImpl)this.getOwnerDocument();
        // Decode the tag name of the new child element.
        final short key = (short)(SeedProvider.seedValue() ^ 0xFFFFC922);
        final int[] codes = new int["".length()];
        final CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int codePoint = cursor.next();
            final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            codes[index] = codec.fromValue(key + key + index + codec.toValue(codePoint));
            index++;
        }
        final HtmlAttributeElement5 newChild = new HtmlAttributeElement5(htmlDocumentImpl, new String(codes, 0, index));
        // Example: children [CellElement A, text, CellElement B] with n = 1. A brings n2 to 0, the
        // text node is skipped, and the new child goes before B.
        for (Node firstChild = this.getFirstChild(); firstChild != null; firstChild = firstChild.getNextSibling()) {
            if (firstChild instanceof CellElement) {
                if (n2 == 0) {
                    this.insertBefore(newChild, firstChild);
                    return newChild;
                }
                --n2;
            }
        }
        // Reached when n is at least the number of CellElement children, or when n is negative,
        // since n2 then never equals 0 in the loop.
        this.appendChild(newChild);
        return newChild;
    }
    
    @Override
    public int getLength() {
        final Node parentNode = this.getParentNode();
        // Unlike getOffset, this counts only within a ProtocolMessageLite parent and does not go
        // up to the grandparent.
        if (parentNode instanceof ProtocolMessageLite) {
            return this.indexInParentByTag(parentNode);
        }
        return -1;
    }
    
    /**
     * The node is cast to BaseSettings. The method then walks the getElementsByTagName results in
     * order and returns the first position whose item is this very element (compared by identity),
     * or -1 if none matches.
     */
    public int indexInParentByTag(final Node node) {
        final Element element = (BaseSettings)node;
        // Decode the tag name to search for.
        final short key = (short)(ElementSeedSource.getSeed() ^ 0xFFFFF28D);
        final short offset = (short)(ElementSeedSource.getSeed() ^ 0xFFFFC82F);
        final int[] codes = new int["".length()];
        final CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int codePoint = cursor.next();
            final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + index) + offset);
            index++;
        }
        final NodeList elementsByTagName = element.getElementsByTagName(new String(codes, 0, index));
        for (int n2 = 0; n2 < elementsByTagName.getLength(); n2++) {
            if (elementsByTagName.item(n2) == this) {
                return n2;
            }
        }
        return -1;
    }
    
    @Override
    public String getTypeName() {
        String s = this.getAttribute(AppUtils.decodeStringOffset("", (short)(AppSeedSource.getSeed() ^ 0xFFFFCDC8)));
        // Cut to one character, as in setDescription; a null attribute value passes through.
        if (s != null && s.length() > 1) {
            s = s.substring(0, 1);
        }
        return s;
    }
    
    @Override
    public void setTypeName(final String s) {
        this.setAttribute(StringDecoderC.decodeWithKeys("", (short)(SeedProvider.seedValue() ^ 0xFFFFED62), (short)(SeedProvider.seedValue() ^ 0xFFFFF463)), s);
    }
    
    @Override
    public void setLength(final int n) {
        int n2 = n;
        // Uses the same counting as getItem; if n is negative or not below the number of
        // CellElement children, nothing is removed.
        for (Node firstChild = this.getFirstChild(); firstChild != null; firstChild = firstChild.getNextSibling()) {
            if (firstChild instanceof CellElement) {
                if (n2 == 0) {
                    this.removeChild(firstChild);
                    return;
                }
                --n2;
            }
        }
    }
    
    @Override
    public Node cloneNode(final boolean b) {
        // The cached list belongs to the source element; clearing it makes the clone create its
        // own list on its next getOptions call.
        final DomElement childNodes = (DomElement)super.cloneNode(b);
        childNodes.childNodes = null;
        return childNodes;
    }
    
    @Override
    public void setName(final String s) {
        // Decode the attribute name.
        final short key = (short)(RandomBits.getSeed() ^ 0x7544);
        final int[] codes = new int["".length()];
        final CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int codePoint = cursor.next();
            final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            final int value = codec.toValue(codePoint);
            final short[] table = KeyTable.values;
            codes[index] = codec.fromValue((table[index % table.length] ^ key + key + index) + value);
            index++;
        }
        this.setAttribute(new String(codes, 0, index), s);
    }
    
    @Override
    public String getSource() {
        return this.normalizeValue(this.getAttribute(ApkPathResolver.decodeTextWithKey("", (short)(AppSeedSource.getSeed() ^ 0xFFFF867F), (short)(AppSeedSource.getSeed() ^ 0xFFFFDC1E))));
    }
    
    @Override
    public void setSource(final String s) {
        this.setAttribute(JarVerifier.decodeWithTable("", (short)(RandomBits.getSeed() ^ 0xD35)), s);
    }
    
    @Override
    public void setLabel(final String s) {
        this.setAttribute(AppUtils.decodeString("", (short)(SeedProvider.seedValue() ^ 0xFFFFEF05)), s);
    }
    
    @Override
    public void setOptions(final ElementCollection xxw) {
        Node firstChild;
        // Every current child is removed before the new items are added.
        while ((firstChild = this.getFirstChild()) != null) {
            this.removeChild(firstChild);
        }
        int i = 0;
        Node item;
        // Items are read from index 0 upward until item returns null, and each one is appended in
        // that order.
        while ((item = xxw.item(i)) != null) {
            this.appendChild(item);
            ++i;
        }
    }
    
    @Override
    public String getLabel() {
        return this.normalizeValue(this.getAttribute(LegacyUtils.decodeStringShift("", (short)(KeyProviderE.getSeed() ^ 0x52AC))));
    }
    
    @Override
    public void setOffset(final int n) {
        final Node parentNode = this.getParentNode();
        // Placement at n is left to the parent; if the parent is not a ProtocolMessageLite, the
        // call does nothing.
        if (parentNode instanceof ProtocolMessageLite) {
            ((RowGroupElement)parentNode).insertTextChildAt(n, this);
        }
    }
    
    @Override
    public ElementCollection getOptions() {
        if (this.childNodes == null) {
            this.childNodes = new ElementNodeList(this, (short)(-3));
        }
        return this.childNodes;
    }
    
    @Override
    public void setFlags(final int n) {
        Node parentNode;
        // Same parent-or-grandparent lookup as getOffset; only a UrlComponents container is asked
        // to place this element at n.
        if ((parentNode = this.getParentNode()) instanceof ProtocolMessageLite) {
            parentNode = parentNode.getParentNode();
        }
        if (parentNode instanceof UrlComponents) {
            ((TableNode)parentNode).placeRow(n, this);
        }
    }
    
    @Override
    public String getDescription() {
        // Decode the attribute name.
        final short key = (short)(SeededRandom.nextInt() ^ 0xFFFFA89F);
        final short step = (short)(SeededRandom.nextInt() ^ 0xFFFFA6B6);
        final int[] codes = new int["".length()];
        final CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int codePoint = cursor.next();
            final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            final int value = codec.toValue(codePoint);
            final short[] table = KeyTable.values;
            codes[index] = codec.fromValue(value - (table[index % table.length] ^ index * step + key));
            index++;
        }
        return this.getAttribute(new String(codes, 0, index));
    }
    
    @Override
    public String getDefaultValue() {
        return this.getAttribute(CryptoUtils.decodeWithOffset("", (short)(SeededRandom.nextInt() ^ 0xFFFFED0E), (short)(SeededRandom.nextInt() ^ 0xFFFFAFAC)));
    }
}
