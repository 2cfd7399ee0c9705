/*
 * Builds a tree from a DOM element: the constructor classifies the node through the editor's
 * document helper (name, flags, id, attribute values, whether its serialized form is
 * self-closing). It then recursively turns tag-like children into XmlElement properties and
 * element children into nested XmlElement2 nodes. Properties and child elements share one position
 * counter, assigned by addProperty and addChild from childCount(), so each renderer can walk
 * positions 0..n-1 and emit both kinds in their original interleaved order. The render variants
 * rebuild markup through XmlDocument2 helpers, choosing opening and closing pieces from the
 * optional, active, enabled and closed flags. Each variant changes one thing: caller strings for
 * plain properties, a new property text, a replacement value for one named element, or another
 * document spliced in. Query methods search the subtree by element and property name, and most
 * methods catch exceptions and return null, false or -1 instead.
 */
package app.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Fields are public, so code outside the class can change flags or lists directly; entries added
 * straight to the lists get no position from addChild or addProperty and are then skipped by the
 * renderers.
 */
public class XmlElement2 {

    /**
     * Editor whose document helper classifies nodes; the DOM constructor passes the same editor to
     * every nested element and property it creates.
     */
    public final XmlFileEditor reader;
    /**
     * Attribute value read only for optional or enabled nodes; render writes it into the opening
     * markup, and renderFor swaps it for the caller's value on the matching element.
     */
    public String value;
    /**
     * Id value from the document helper; when it is null, the renderers fall back to formatEndTag
     * or formatOpenTag instead of the aliased forms.
     */
    public String alias;
    /**
     * Selects the self-contained tag forms when opening and suppresses most closing markup in
     * every renderer.
     */
    public boolean closed;
    /**
     * Attribute text from the document helper; a null value switches the header opening from
     * formatAttrTail to formatHeader.
     */
    public String text;
    /**
     * Position of this element among its parent's properties and children taken together;
     * renderers match it against the loop position to place the element.
     */
    public int index;
    /**
     * Written only by setLevel and read only by getLevel.
     */
    public int level;
    public String name;
    /**
     * Set from isRootNode; with active and enabled it decides which opening and closing markup
     * each renderer writes.
     */
    public boolean optional;
    /**
     * Set from isSpecialNode; also one of the two conditions for reading the value attribute.
     */
    public boolean enabled;
    /**
     * Set from isNamedElement.
     */
    public boolean active;
    /**
     * Nested element nodes in document order; null until the DOM constructor reaches its child
     * loop.
     */
    public ArrayList<XmlElement2> children;
    /**
     * Tag-like child nodes; their depth values share one position sequence with the children's
     * index values.
     */
    public ArrayList<XmlElement> properties;

    /**
     * Creates a blank element: strings are empty, but name, flags, index and both lists keep their
     * Java defaults, so methods that walk children or properties throw and return their
     * catch-branch value.
     */
    public XmlElement2(XmlFileEditor editor) {
        this.reader = editor;
        this.value = "";
        this.alias = "";
        this.closed = false;
        this.text = "";
    }

    /**
     * Reads one DOM node into this object and recursively builds its subtree; any exception stops
     * the build and keeps whatever fields were set so far.
     */
    public XmlElement2(XmlFileEditor editor, Node node) {
        String logTag = StringDecoder.decode("", (short) (SeedGenerator.getSeed() ^ 0xffffa4fb),
                (short) (SeedGenerator.getSeed() ^ 0xffffb989));
        this.reader = editor;
        this.value = "";
        this.alias = "";
        this.closed = false;
        this.text = "";
        this.index = 0;
        this.level = 0;
        try {
            // A non-element node keeps only the defaults set above, with a null name and null
            // lists.
            if (!XmlFileEditor.getDocument(editor).isElementNode(node)) {
                return;
            }
            // Name, flags, id and text all come from the editor's document helper, fetched anew
            // through XmlFileEditor.getDocument on each call.
            this.name = XmlFileEditor.getDocument(editor).getKindValue(node);
            this.optional = XmlFileEditor.getDocument(editor).isRootNode(node);
            this.enabled = XmlFileEditor.getDocument(editor).isSpecialNode(node);
            // Only optional or enabled nodes carry the value attribute; if getNamedItem finds no
            // such attribute it returns null, the chained getNodeValue throws, and the build ends
            // in the catch block.
            if (this.optional || this.enabled) {
                NamedNodeMap attributes = node.getAttributes();
                String attributeName = CryptoUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffffc4d8),
                        (short) (XorShiftState.seedValue() ^ 0xffffdc48));
                this.value = attributes.getNamedItem(attributeName).getNodeValue();
            }
            this.active = XmlFileEditor.getDocument(editor).isNamedElement(node);
            this.alias = XmlFileEditor.getDocument(editor).getIdValue(node);
            this.text = XmlFileEditor.getDocument(editor).getAttributeValue(node);
            // The serialized form is kept for the self-closing test below and for verbose logging.
            String serialized = XmlDocument2.serializeNode(node);
            // Every Log call in this class sits behind the editor's verbose switch, as here.
            if (XmlFileEditor.isVerbose()) {
                String messagePrefix = ApkPathResolver.decodeTextWithKey("", (short) (SeedGenerator.getSeed() ^ 0xffff89c3),
                        (short) (SeedGenerator.getSeed() ^ 0xffff94d7));
                Log.d(logTag, new StringBuilder(messagePrefix).append(serialized).toString());
            }
            short searchBase = (short) (XorShiftState.seedValue() ^ 0xffffbb98);
            short searchStep = (short) (XorShiftState.seedValue() ^ 0xffff85b7);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                int encoded = category.encodeValue(code);
                short[] table = ShortTable.values;
                codes[length] = category.decodeValue(encoded - (table[length % table.length] ^ length * searchStep + searchBase));
                length++;
            }
            String searchText = new String(codes, 0, length);
            // a '/' right before the searched text marks a self-closing element
            this.closed = serialized.charAt(serialized.indexOf(searchText) - 1) == '/';
            if (XmlFileEditor.isVerbose()) {
                short closedKey = (short) (XorShiftState.seedValue() ^ 0xffffcdf0);
                int[] closedCodes = new int["".length()];
                CharCursor closedCursor = new CharCursor("");
                int closedLength = 0;
                while (closedCursor.hasNext()) {
                    int code = closedCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(code);
                    closedCodes[closedLength] = category.decodeValue(category.encodeValue(code) - (closedKey ^ closedLength));
                    closedLength++;
                }
                String closedPrefix = new String(closedCodes, 0, closedLength);
                Log.d(logTag, new StringBuilder(closedPrefix).append(this.closed).toString());
            }
            // The lists are created only after the flags are known, so an earlier failure leaves
            // them null.
            this.children = new ArrayList<>();
            this.properties = new ArrayList<>();
            // Walks the element-level children through the document helper: a tag node becomes an
            // XmlElement property, another element node recurses into a new XmlElement2, and nodes
            // that are neither are skipped; both kinds are appended in document order so their
            // positions interleave.
            for (Node child = XmlFileEditor.getDocument(editor).firstMatchingChild(node); child != null;
                    child = XmlFileEditor.getDocument(editor).nextElementSibling(child)) {
                if (XmlFileEditor.getDocument(editor).isTagNode(child)) {
                    addProperty(new XmlElement(editor, child));
                } else if (XmlFileEditor.getDocument(editor).isElementNode(child)) {
                    addChild(new XmlElement2(editor, child));
                }
            }
        } catch (Exception e) {
            if (XmlFileEditor.isVerbose()) {
                String errorPrefix = CryptoUtils.decodeMessage("", (short) (SeedGenerator.getSeed() ^ 0xfffffbdd),
                        (short) (SeedGenerator.getSeed() ^ 0xffffb24e));
                Log.d(logTag, new StringBuilder(errorPrefix).append(e).toString());
            }
            e.getMessage();
        }
    }

    /**
     * Next free position shared by properties and children; addProperty and addChild read it
     * before inserting, so positions run 0, 1, 2 in insertion order.
     */
    private int childCount() {
        return this.properties.size() + this.children.size();
    }

    public int getLevel() {
        try {
            return this.level;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Names of direct children whose active flag is set; grandchildren are not checked.
     */
    public String[] getActiveChildNames() {
        try {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.children.size(); i++) {
                if (this.children.get(i).isActive()) {
                    list.add(this.children.get(i).getName());
                }
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Searches depth-first for an element named elementName; at the first such element on a path
     * it returns the namespace flag of the last property named propertyName (false if none)
     * without descending further, and otherwise ORs the answers of all children.
     */
    public boolean isPropertyMarked(String elementName, String propertyName) {
        try {
            boolean result;
            if (this.name.equals(elementName)) {
                result = false;
                // Later matches overwrite earlier ones, so when two properties share a name, the
                // last one decides the answer.
                for (int i = 0; i < this.properties.size(); i++) {
                    if (this.properties.get(i).getName().equals(propertyName)) {
                        result = this.properties.get(i).isNamespace();
                    }
                }
                return result;
            }
            result = false;
            for (int i = 0; i < this.children.size(); i++) {
                result |= this.children.get(i).isPropertyMarked(elementName, propertyName);
            }
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    public void setText(String text) {
        try {
            this.text = text;
        } catch (Exception e) {
        }
    }

    /**
     * Produces one string per direct child: that child's renderFor output wrapped in the document
     * prefix and suffix, so each entry stands alone as a document.
     */
    public String[] renderChildren(String elementName, String newValue) {
        try {
            StringBuilder builder = new StringBuilder();
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.children.size(); i++) {
                builder.append(XmlDocument2.documentPrefix());
                builder.append(this.children.get(i).renderFor(elementName, newValue));
                builder.append(XmlDocument2.documentSuffix());
                list.add(builder.toString());
                // Clearing the builder keeps each entry from carrying the markup of the children
                // before it.
                builder.setLength(0);
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    public String getValue() {
        try {
            return this.value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Alias starts as an empty string, so formatEndTag is chosen only when the document helper
     * returned a null id.
     */
    public String renderEmptyTag() {
        try {
            String currentAlias = this.alias;
            if (currentAlias == null) {
                return XmlDocument2.formatEndTag(this.name);
            }
            return XmlDocument2.formatTagAttr(this.name, currentAlias);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same search as isPropertyMarked, but reports hasChildrenValue of the last matching property.
     */
    public boolean isPropertyToggled(String elementName, String propertyName) {
        try {
            boolean result;
            if (this.name.equals(elementName)) {
                result = false;
                for (int i = 0; i < this.properties.size(); i++) {
                    if (this.properties.get(i).getName().equals(propertyName)) {
                        result = this.properties.get(i).hasChildrenValue();
                    }
                }
                return result;
            }
            result = false;
            for (int i = 0; i < this.children.size(); i++) {
                result |= this.children.get(i).isPropertyToggled(elementName, propertyName);
            }
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Names of direct properties whose isEmptyValue is true; child elements are not visited.
     */
    public String[] getPropertyNamesSet() {
        try {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.properties.size(); i++) {
                if (this.properties.get(i).isEmptyValue()) {
                    list.add(XmlElement.getName(this.properties.get(i)));
                }
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isEnabled() {
        try {
            return this.enabled;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same search as isPropertyMarked, but reports isEmptyValue of the last matching property.
     */
    public boolean isPropertySet(String elementName, String propertyName) {
        try {
            boolean result;
            if (this.name.equals(elementName)) {
                result = false;
                for (int i = 0; i < this.properties.size(); i++) {
                    if (this.properties.get(i).getName().equals(propertyName)) {
                        result = this.properties.get(i).isEmptyValue();
                    }
                }
                return result;
            }
            result = false;
            for (int i = 0; i < this.children.size(); i++) {
                result |= this.children.get(i).isPropertySet(elementName, propertyName);
            }
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rebuilds this element's markup: an opening chosen from the flags, then properties and
     * children by position, then a closing chosen from the flags; the three strings reach only
     * resolveName of plain properties and are passed down unchanged to every child.
     */
    public String render(String first, String second, String third) {
        try {
            StringBuilder builder = new StringBuilder();
            // An element with only the optional flag opens with its name, text and value together.
            if (this.optional && !this.active && !this.enabled) {
                builder.append(XmlDocument2.formatTagWithValue(this.name, this.text, this.value));
            } else if (!this.optional && !this.active && this.enabled) {
                builder.append(this.closed ? XmlDocument2.formatElementTag(this.name, this.value)
                        : XmlDocument2.wrapNodeText(this.name, this.value));
            } else {
                // An active-only closed element is complete in its opening tag, so it returns
                // before any properties, children or closing are written.
                if (this.active && !this.optional && !this.enabled && this.closed) {
                    return builder.append(this.alias == null ? XmlDocument2.formatEndTag(this.name)
                            : XmlDocument2.formatTagAttr(this.name, this.alias)).toString();
                }
                if (this.active && !this.optional && !this.enabled && !this.closed) {
                    builder.append(this.alias == null ? XmlDocument2.formatOpenTag(this.name)
                            : XmlDocument2.formatClose(this.name, this.alias));
                } else if (!this.enabled) {
                    builder.append(this.text == null ? XmlDocument2.formatHeader(this.name)
                            : XmlDocument2.formatAttrTail(this.name, this.text));
                }
            }
            // properties and child elements are written in the order they were added
            int count = childCount();
            // Each position is looked up first among property depths and then among child indexes;
            // because both lists are scanned for each position, the work grows with the square of
            // the entry count.
            for (int position = 0; position < count; position++) {
                boolean found = false;
                for (int i = 0; i < this.properties.size(); i++) {
                    XmlElement property = this.properties.get(i);
                    if (XmlElement.getDepth(property) == position) {
                        // A property with neither isEmptyValue nor hasChildrenValue goes through
                        // resolveName with the caller's strings, one with hasChildrenValue writes
                        // its qualified name, and the rest write their attribute value.
                        builder.append(!property.isEmptyValue() && !property.hasChildrenValue()
                                ? property.resolveName(first, second, third)
                                : property.hasChildrenValue() ? property.getQualifiedName() : property.getAttributeValue());
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    for (int i = 0; i < this.children.size(); i++) {
                        if (this.children.get(i).index == position) {
                            builder.append(this.children.get(i).render(first, second, third));
                            break;
                        }
                    }
                }
            }
            // Closing mirrors the opening: no flags gives closingSuffix, optional-only
            // closingMarkup, active-only closeTagPrefix and enabled-only closeElementEnd; closed
            // elements and flag combinations get none. For example, an unclosed element with no
            // flags and non-null text yields formatAttrTail(name, text), its entries, then
            // closingSuffix.
            if (!this.optional && !this.active && !this.enabled && !this.closed) {
                builder.append(XmlDocument2.closingSuffix());
            } else if (this.optional && !this.active && !this.enabled && !this.closed) {
                builder.append(XmlDocument2.closingMarkup());
            } else if (this.active && !this.optional && !this.enabled && !this.closed) {
                builder.append(XmlDocument2.closeTagPrefix());
            } else if (!this.active && !this.optional && this.enabled && !this.closed) {
                builder.append(XmlDocument2.closeElementEnd());
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the optional flag of the first element named elementName on each branch, ORed across
     * children; false when no element matches.
     */
    public boolean isOptionalNamed(String elementName) {
        try {
            boolean result;
            if (!this.name.equals(elementName)) {
                result = false;
                for (int i = 0; i < this.children.size(); i++) {
                    result |= this.children.get(i).isOptionalNamed(elementName);
                }
                return result;
            }
            result = this.optional;
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    public void setIndex(int index) {
        try {
            this.index = index;
        } catch (Exception e) {
        }
    }

    /**
     * Names of direct properties whose isNamespace is true.
     */
    public String[] getMarkedPropertyNames() {
        try {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.properties.size(); i++) {
                if (this.properties.get(i).isNamespace()) {
                    list.add(XmlElement.getName(this.properties.get(i)));
                }
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Names of direct children whose enabled flag is set.
     */
    public String[] getEnabledChildNames() {
        try {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.children.size(); i++) {
                if (this.children.get(i).isEnabled()) {
                    list.add(this.children.get(i).getName());
                }
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Names of direct properties whose hasChildrenValue is true.
     */
    public String[] getTogglePropertyNames() {
        try {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.properties.size(); i++) {
                if (this.properties.get(i).hasChildrenValue()) {
                    list.add(XmlElement.getName(this.properties.get(i)));
                }
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Flattens the subtree pre-order: each child's name, a separator, then that child's own
     * descendants, so a child's whole subtree comes before its next sibling.
     */
    public String getChildTree() {
        try {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < this.children.size(); i++) {
                builder.append(this.children.get(i).getName());
                String separator = StringDecoder.decodeVariant("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb668),
                        (short) (MersenneTwister.getSeedInt() ^ 0xffff9a14));
                builder.append(separator);
                builder.append(this.children.get(i).getChildTree());
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Renders like render, but every element named elementName is replaced by the given document's
     * text with the document prefix and suffix removed, and plain properties are written with
     * getFullName instead of resolveName.
     */
    public String renderExcluding(String elementName, XmlDocument2 document) {
        try {
            StringBuilder builder = new StringBuilder();
            // Each opening test includes the name check, so a matching element falls through to
            // the replacement branch whatever its flags.
            if (this.optional && !this.active && !this.enabled && !this.name.equals(elementName)) {
                builder.append(XmlDocument2.formatTagWithValue(this.name, this.text, this.value));
            } else {
                if (this.active && !this.optional && !this.enabled && !this.name.equals(elementName) && this.closed) {
                    return builder.append(this.alias == null ? XmlDocument2.formatEndTag(this.name)
                            : XmlDocument2.formatTagAttr(this.name, this.alias)).toString();
                }
                if (this.active && !this.optional && !this.enabled && !this.name.equals(elementName) && !this.closed) {
                    builder.append(this.alias == null ? XmlDocument2.formatOpenTag(this.name)
                            : XmlDocument2.formatClose(this.name, this.alias));
                } else if (!this.active && !this.optional && this.enabled && !this.name.equals(elementName)) {
                    builder.append(this.closed ? XmlDocument2.formatElementTag(this.name, this.value)
                            : XmlDocument2.wrapNodeText(this.name, this.value));
                } else if (this.name.equals(elementName) || this.enabled) {
                    // Returning here means none of the original element's entries or closing are
                    // written.
                    if (this.name.equals(elementName)) {
                        // the excluded element is replaced by the given document without its outer markup
                        return builder.append(document.toString().replace(XmlDocument2.documentPrefix(), "")
                                .replace(XmlDocument2.documentSuffix(), "")).toString();
                    }
                } else {
                    builder.append(this.text == null ? XmlDocument2.formatHeader(this.name)
                            : XmlDocument2.formatAttrTail(this.name, this.text));
                }
            }
            int count = childCount();
            for (int position = 0; position < count; position++) {
                boolean found = false;
                for (int i = 0; i < this.properties.size(); i++) {
                    XmlElement property = this.properties.get(i);
                    if (XmlElement.getDepth(property) == position) {
                        builder.append(!property.isEmptyValue() && !property.hasChildrenValue()
                                ? property.getFullName()
                                : property.hasChildrenValue() ? property.getQualifiedName() : property.getAttributeValue());
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    for (int i = 0; i < this.children.size(); i++) {
                        if (this.children.get(i).index == position) {
                            builder.append(this.children.get(i).renderExcluding(elementName, document));
                            break;
                        }
                    }
                }
            }
            // Closing for non-matching, unclosed elements: optional-only gets closingMarkup,
            // active-only closeTagPrefix, any other non-enabled combination closingSuffix, and
            // enabled ones closeElementEnd; so, unlike render, optional together with active still
            // closes with closingSuffix.
            if (!this.name.equals(elementName) && this.optional && !this.active && !this.enabled && !this.closed) {
                builder.append(XmlDocument2.closingMarkup());
            } else if (!this.name.equals(elementName) && this.active && !this.optional && !this.closed && !this.enabled) {
                builder.append(XmlDocument2.closeTagPrefix());
            } else if (!this.name.equals(elementName) && !this.enabled && !this.closed) {
                builder.append(XmlDocument2.closingSuffix());
            } else if (!this.name.equals(elementName) && this.enabled && !this.closed) {
                builder.append(XmlDocument2.closeElementEnd());
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public int getIndex() {
        try {
            return this.index;
        } catch (Exception e) {
            return -1;
        }
    }

    public String getText() {
        try {
            return this.text;
        } catch (Exception e) {
            return null;
        }
    }

    public String getName() {
        try {
            return this.name;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks at the first direct property named propertyName: if it has isEmptyValue or
     * hasChildrenValue its attribute is returned; if it has neither, the loop breaks and the first
     * string built below is returned; with no such property the second one is; an exception gives
     * null.
     */
    public String getPropertyValue(String propertyName) {
        boolean foundWithoutFlags = false;
        try {
            for (int i = 0; i < this.properties.size(); i++) {
                if (this.properties.get(i).getName().equals(propertyName)) {
                    if (!this.properties.get(i).isEmptyValue() && !this.properties.get(i).hasChildrenValue()) {
                        foundWithoutFlags = true;
                        break;
                    }
                    return this.properties.get(i).getAttribute();
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (foundWithoutFlags) {
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff9609);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                codes[length] = category.decodeValue(key + length + category.encodeValue(code));
                length++;
            }
            return new String(codes, 0, length);
        }
        short firstKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffc164);
        short secondKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffeaf1);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[length] = category.decodeValue(firstKey + length + category.encodeValue(code) + secondKey);
            length++;
        }
        return new String(codes, 0, length);
    }

    /**
     * Depth-first search for elementName: children are tried in order until one yields a non-empty
     * string; at the match, an optional element returns its value and any other returns the string
     * built below.
     */
    public String getValueFor(String elementName) {
        String result;
        try {
            result = "";
            if (!this.name.equals(elementName)) {
                // A null from a child makes the next isEmpty check throw, so the whole search then
                // returns null.
                for (int i = 0; i < this.children.size() && result.isEmpty(); i++) {
                    result = this.children.get(i).getValueFor(elementName);
                }
                return result;
            }
            if (this.optional) {
                return this.value;
            }
        } catch (Exception e) {
            return null;
        }
        // Only a matching element that is not optional reaches this point.
        result = LegacyUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffb06f));
        return result;
    }

    /**
     * Finds elementName like getValueFor, then takes the last property named propertyName: its
     * attribute if isEmptyValue is set, otherwise the string built in the else branch; a matching
     * element without that property yields an empty string.
     */
    public String getPropertyText(String elementName, String propertyName) {
        String result = "";
        try {
            if (!this.name.equals(elementName)) {
                for (int i = 0; i < this.children.size() && result.isEmpty(); i++) {
                    result = this.children.get(i).getPropertyText(elementName, propertyName);
                }
                return result;
            }
            for (int i = 0; i < this.properties.size(); i++) {
                if (this.properties.get(i).getName().equals(propertyName)) {
                    if (this.properties.get(i).isEmptyValue()) {
                        result = this.properties.get(i).getAttribute();
                    } else {
                        result = CryptoUtils.decodeWithKeyTable("", (short) (RandomBits.getSeed() ^ 0xfffff2fc),
                                (short) (RandomBits.getSeed() ^ 0xfffff8ea));
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The index is taken before inserting, so the child follows every property and child already
     * present; for example property, child, property get positions 0, 1 and 2.
     */
    public void addChild(XmlElement2 child) {
        try {
            child.setIndex(childCount());
            this.children.add(child);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public boolean isActive() {
        try {
            return this.active;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Renders like render, but the element named elementName gets newValue in place of its value,
     * plain properties use getFullName, and any exception gives null.
     */
    public String renderFor(String elementName, String newValue) {
        try {
            StringBuilder builder = new StringBuilder();
            boolean matches = this.name.equals(elementName);
            short tagKey = (short) (RandomBits.getSeed() ^ 0xfffff734);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int code = tagCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                tagCodes[tagLength] = category.decodeValue(category.encodeValue(code) - (tagKey + tagKey + tagLength));
                tagLength++;
            }
            String logTag = new String(tagCodes, 0, tagLength);
            boolean headerWritten = false;
            // A matching element that is not active opens with formatTagWithValue carrying
            // newValue, whatever its other flags.
            if (matches && !this.active) {
                builder.append(XmlDocument2.formatTagWithValue(this.name, this.text, newValue));
            } else if (this.optional && !this.active && !this.enabled) {
                builder.append(XmlDocument2.formatTagWithValue(this.name, this.text, this.value));
            } else if (this.name.equals(elementName) && this.active) {
                builder.append(this.closed ? XmlDocument2.formatElementTag(this.name, newValue)
                        : XmlDocument2.wrapNodeText(this.name, newValue));
            } else if (!this.optional && !this.active && this.enabled) {
                builder.append(this.closed ? XmlDocument2.formatElementTag(this.name, this.value)
                        : XmlDocument2.wrapNodeText(this.name, this.value));
            } else if (this.active && !this.optional && !this.enabled && this.closed) {
                return builder.append(this.alias == null ? XmlDocument2.formatEndTag(this.name)
                        : XmlDocument2.formatTagAttr(this.name, this.alias)).toString();
            } else if (this.active && !this.optional && !this.enabled) {
                builder.append(this.alias == null ? XmlDocument2.formatOpenTag(this.name)
                        : XmlDocument2.formatClose(this.name, this.alias));
            } else {
                builder.append(this.text == null ? XmlDocument2.formatHeader(this.name)
                        : XmlDocument2.formatAttrTail(this.name, this.text));
                if (XmlFileEditor.isVerbose()) {
                    short headerKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffe61a);
                    int[] headerCodes = new int["".length()];
                    CharCursor headerCursor = new CharCursor("");
                    int headerLength = 0;
                    while (headerCursor.hasNext()) {
                        int code = headerCursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(code);
                        headerCodes[headerLength] = category.decodeValue(headerKey + headerKey + headerLength + category.encodeValue(code));
                        headerLength++;
                    }
                    String headerPrefix = new String(headerCodes, 0, headerLength);
                    Log.d(logTag, new StringBuilder(headerPrefix).append(true).toString());
                }
                headerWritten = true;
            }
            int count = childCount();
            for (int position = 0; position < count; position++) {
                boolean found = false;
                for (int i = 0; i < this.properties.size(); i++) {
                    XmlElement property = this.properties.get(i);
                    if (XmlElement.getDepth(property) == position) {
                        builder.append(!property.isEmptyValue() && !property.hasChildrenValue()
                                ? property.getFullName()
                                : property.hasChildrenValue() ? property.getQualifiedName() : property.getAttributeValue());
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    for (int i = 0; i < this.children.size(); i++) {
                        if (this.children.get(i).index == position) {
                            builder.append(this.children.get(i).renderFor(elementName, newValue));
                            break;
                        }
                    }
                }
            }
            if (XmlFileEditor.isVerbose()) {
                short contentKey = (short) (SeedSource.value() ^ 0xffffc735);
                int[] contentCodes = new int["".length()];
                CharCursor contentCursor = new CharCursor("");
                int contentLength = 0;
                while (contentCursor.hasNext()) {
                    int code = contentCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(code);
                    int encoded = category.encodeValue(code);
                    short[] table = ShortTable.values;
                    contentCodes[contentLength] = category.decodeValue(encoded - (table[contentLength % table.length] ^ contentKey + contentLength));
                    contentLength++;
                }
                String contentPrefix = new String(contentCodes, 0, contentLength);
                Log.d(logTag, new StringBuilder(contentPrefix).append(builder.toString()).toString());
            }
            // Non-active, non-enabled elements that match or are optional close with
            // closingMarkup, pairing with their formatTagWithValue opening; for example, a
            // matching element without flags opens with newValue and ends with closingMarkup.
            if ((!this.name.equals(elementName) && !this.optional) || this.active || this.enabled) {
                // Unclosed elements end with closeTagPrefix when active-only and with
                // closingSuffix otherwise; a closed element gets closingSuffix only if it opened
                // with a header, else nothing.
                if ((!this.name.equals(elementName) && !this.enabled) || this.optional || this.closed) {
                    if (this.active && !this.optional && !this.closed && !this.enabled) {
                        builder.append(XmlDocument2.closeTagPrefix());
                    } else if (!this.closed) {
                        builder.append(XmlDocument2.closingSuffix());
                    } else if (headerWritten) {
                        builder.append(XmlDocument2.closingSuffix());
                        if (XmlFileEditor.isVerbose()) {
                            short closingKey = (short) (SeedGenerator.getSeed() ^ 0xffffd29a);
                            int[] closingCodes = new int["".length()];
                            CharCursor closingCursor = new CharCursor("");
                            int closingLength = 0;
                            while (closingCursor.hasNext()) {
                                int code = closingCursor.nextChar();
                                Utf8Category category = Utf8Category.kindOf(code);
                                int encoded = category.encodeValue(code);
                                short[] table = ShortTable.values;
                                closingCodes[closingLength] = category.decodeValue((table[closingLength % table.length] ^ closingKey + closingKey + closingLength) + encoded);
                                closingLength++;
                            }
                            String closingPrefix = new String(closingCodes, 0, closingLength);
                            Log.d(logTag, new StringBuilder(closingPrefix).append(headerWritten).toString());
                        }
                    }
                } else {
                    // Reached by unclosed, non-optional elements that are enabled or are the
                    // active match; for example, a matching active unclosed element wrapped with
                    // newValue ends with closeElementEnd.
                    builder.append(XmlDocument2.closeElementEnd());
                }
            } else {
                builder.append(XmlDocument2.closingMarkup());
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Collects property names pre-order: this element's own properties first, then each child's
     * full list, so the result does not follow document position order.
     */
    public String[] getAllPropertyNames() {
        try {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.properties.size(); i++) {
                list.add(XmlElement.getName(this.properties.get(i)));
            }
            for (int i = 0; i < this.children.size(); i++) {
                list.addAll(Arrays.asList(this.children.get(i).getAllPropertyNames()));
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    public String getAlias() {
        try {
            return this.alias;
        } catch (Exception e) {
            return null;
        }
    }

    public void setLevel(int level) {
        try {
            this.level = level;
        } catch (Exception e) {
        }
    }

    public String[] getChildNames() {
        try {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.children.size(); i++) {
                list.add(this.children.get(i).getName());
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isOptional() {
        try {
            return this.optional;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a text dump: a header carrying the name, then one entry per property and per child,
     * each led by the prefixed name and a separator, with children recursing through their own
     * toString.
     */
    @Override
    public String toString() {
        short entryKey = (short) (SeedProvider.value() ^ 0x5bfe);
        int[] entryCodes = new int["".length()];
        CharCursor entryCursor = new CharCursor("");
        int entryLength = 0;
        while (entryCursor.hasNext()) {
            int code = entryCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            entryCodes[entryLength] = category.decodeValue((entryKey ^ entryLength) + category.encodeValue(code));
            entryLength++;
        }
        String entryEnd = new String(entryCodes, 0, entryLength);
        try {
            StringBuilder builder = new StringBuilder();
            short prefixKey = (short) (SeedProvider.value() ^ 0xf51);
            int[] prefixCodes = new int["".length()];
            CharCursor prefixCursor = new CharCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int code = prefixCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                prefixCodes[prefixLength] = category.decodeValue(category.encodeValue(code) - (prefixKey + prefixKey + prefixKey + prefixLength));
                prefixLength++;
            }
            String namePrefix = new String(prefixCodes, 0, prefixLength);
            String prefixedName = new StringBuilder(namePrefix).append(this.name).toString();
            StringBuilder header = new StringBuilder(String.valueOf(prefixedName));
            short headerKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffe28c);
            int[] headerCodes = new int["".length()];
            CharCursor headerCursor = new CharCursor("");
            int headerLength = 0;
            while (headerCursor.hasNext()) {
                int code = headerCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                headerCodes[headerLength] = category.decodeValue(category.encodeValue(code) - (headerKey + headerLength));
                headerLength++;
            }
            String headerEnd = new String(headerCodes, 0, headerLength);
            builder.append(header.append(headerEnd).toString());
            int propertyIndex = 0;
            // Properties come first, each followed by the entry terminator twice; once the index
            // passes the last property the children are appended and the method returns.
            while (true) {
                int size = this.properties.size();
                String separator = StringDecoder.decode("", (short) (SeedHolder.value() ^ 0x1136),
                        (short) (SeedHolder.value() ^ 0x4a05));
                if (propertyIndex >= size) {
                    for (int i = 0; i < this.children.size(); i++) {
                        builder.append(new StringBuilder(String.valueOf(prefixedName)).append(separator)
                                .append(this.children.get(i).toString()).toString());
                    }
                    return builder.toString();
                }
                builder.append(new StringBuilder(String.valueOf(prefixedName)).append(separator)
                        .append(this.properties.get(propertyIndex).toString()).toString());
                builder.append(entryEnd);
                builder.append(entryEnd);
                propertyIndex++;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Renders the subtree while setting the text of every property whose name matches propertyName
     * ignoring case; the new text stays stored on the property, so later renders show it too.
     * Nothing is caught here, so a failure reaches the caller.
     */
    public String renderWithValue(String propertyName, String newText) {
        StringBuilder builder = new StringBuilder();
        String opening;
        // Optional non-active elements open with their value; active non-optional elements return
        // their tag alone, closed or not and without entries; all others open with a header.
        if (this.optional && !this.active) {
            opening = XmlDocument2.formatTagWithValue(this.name, this.text, this.value);
        } else {
            if (this.active && !this.optional) {
                String currentAlias = this.alias;
                String currentName = this.name;
                return builder.append(currentAlias == null ? XmlDocument2.formatEndTag(currentName)
                        : XmlDocument2.formatTagAttr(currentName, currentAlias)).toString();
            }
            String currentText = this.text;
            opening = currentText == null ? XmlDocument2.formatHeader(this.name)
                    : XmlDocument2.formatAttrTail(this.name, currentText);
        }
        builder.append(opening);
        int count = childCount();
        for (int position = 0; position < count; position++) {
            boolean found = false;
            for (int i = 0; i < this.properties.size(); i++) {
                XmlElement property = this.properties.get(i);
                if (XmlElement.getDepth(property) != position) {
                    continue;
                }
                if (XmlElement.getName(property).equalsIgnoreCase(propertyName)) {
                    property.setText(newText);
                }
                builder.append(!property.isEmptyValue() && !property.hasChildrenValue()
                        ? property.getFullName()
                        : property.hasChildrenValue() ? property.getQualifiedName() : property.getAttributeValue());
                found = true;
                break;
            }
            if (!found) {
                for (int i = 0; i < this.children.size(); i++) {
                    if (this.children.get(i).index == position) {
                        builder.append(this.children.get(i).renderWithValue(propertyName, newText));
                        break;
                    }
                }
            }
        }
        // Only two closings exist here: optional elements get closingMarkup and all others
        // closingSuffix, regardless of the closed and enabled flags.
        return builder.append(this.optional ? XmlDocument2.closingMarkup() : XmlDocument2.closingSuffix()).toString();
    }

    /**
     * Returns the enabled flag of the first element named elementName on each branch, ORed across
     * children; false when no element matches.
     */
    public boolean isEnabledNamed(String elementName) {
        try {
            boolean result;
            if (!this.name.equals(elementName)) {
                result = false;
                for (int i = 0; i < this.children.size(); i++) {
                    result |= this.children.get(i).isEnabledNamed(elementName);
                }
                return result;
            }
            result = this.enabled;
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The depth is read from the shared counter before inserting, so a property never shares a
     * position with a child or another property.
     */
    public void addProperty(XmlElement property) {
        try {
            property.setDepth(childCount());
            this.properties.add(property);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Gathers XmlElement.getText of each property, this element's own before those of its
     * children, depth-first.
     */
    public String[] getAllPropertyIds() {
        try {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.properties.size(); i++) {
                list.add(XmlElement.getText(this.properties.get(i)));
            }
            for (int i = 0; i < this.children.size(); i++) {
                list.addAll(Arrays.asList(this.children.get(i).getAllPropertyIds()));
            }
            return list.toArray(new String[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }
}
