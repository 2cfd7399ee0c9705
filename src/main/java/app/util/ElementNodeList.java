/*
 * Acts as a live DOM node list. Nothing is cached: each call walks the root's children in document
 * order and tests every element with matchesKind. For positive kinds the walk goes down into
 * elements that do not match but never below an element that does match. For zero or negative
 * kinds only the root's direct children are checked. getLength counts matches, item steps through
 * them with a shared Countdown, and getNamedItem returns the first match that also passes the name
 * check. Each walk locks the element it is scanning, so nested walks hold the locks of every
 * ancestor on the path.
 */
package app.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

// Node list over the descendants of a root element that match a given kind.
// Positive kinds search the whole subtree; other kinds only look at direct
// children of matching elements' parents that do not match.
public class ElementNodeList implements NamedItemList {

    /**
     * Picks the rule matchesKind applies, and its sign decides whether walks recurse. A value that
     * is not one of the listed constants matches nothing, because the switch has no default.
     */
    public short kind;

    /**
     * Every walk starts here. The root itself is never tested; only elements below it are.
     */
    public Element  root;

    /**
     * Negative kinds produce flat lists that hold only the root's direct children.
     */
    public static final short KIND_NEG3 = -3;
    public static final short KIND_NEG2 = -2;
    public static final short KIND_NEG1 = -1;

    /**
     * Positive kinds produce recursive lists that also search inside non-matching descendants.
     */
    public static final short KIND_1 = 1;
    public static final short KIND_2 = 2;
    public static final short KIND_3 = 3;
    public static final short KIND_4 = 4;
    public static final short KIND_5 = 5;
    public static final short KIND_6 = 6;
    public static final short KIND_7 = 7;
    public static final short KIND_8 = 8;

    // Initializer
    public ElementNodeList(BaseSettings root, short kind) {
        // A null root is rejected here, so the walks can dereference root without checking it
        // again. The kind is not validated.
        if (root == null) {
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffb171);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapping mapping = CharMapping.of(codePoint);
                int code = mapping.toCode(codePoint);
                short[] keys = KeyTable.keys;
                codes[i] = mapping.fromCode((keys[i % keys.length] ^ key + key + i) + code);
                i++;
            }
            throw new NullPointerException(new String(codes, 0, i));
        }

        // The root parameter is declared as BaseSettings but is stored as the Element every walk
        // starts from.
        this.root   = root;
        this.kind   = kind;
    }

    // Search a node for a list item with the indicated `id`.
    private Node findMatch(Element node, String id) {
        synchronized (node) {
            Node        result = node.getFirstChild();

            // Elements are checked one sibling at a time in document order, and the first match
            // found at any depth wins.
            while (result != null) {
                if (result instanceof Element) {
                    if (this.matchesKind(((Element) result), id)) {
                        return result;
                    } else if (this.isRecursive()) {
                        // The search goes into a non-matching child only for positive kinds. A
                        // null result means the child's subtree had no match, so the scan moves on
                        // to the next sibling.
                        Node r = findMatch(((Element) result), id);

                        if (r != null)
                            return r;
                    }
                }

                result = result.getNextSibling();
            }

            // The loop ends only when result is null, so a search with no match returns null.
            return result;
        }
    }

    // Return the number of list items beneath a given node.
    private int countMatches(Element node) {
        synchronized (node) {
            int     result = 0;
            Node    match  = node.getFirstChild();

            while (match != null) {
                if (match instanceof Element) {
                    // The name is passed as null so that only the kind rule applies. A matching
                    // element counts once and its subtree is skipped: a match with two matching
                    // children adds 1, not 3.
                    if (matchesKind(((Element) match), null))
                        result++;
                    else if (isRecursive())
                        result += countMatches(((Element) match));
                }

                match = match.getNextSibling();
            }

            return result;
        }
    }

    // Returns the matching item at the position tracked by `indexRef`,
    // searching below the given node.
    private Node findNth(Element node, Countdown indexRef) {
        synchronized (node) {
            Node match  = node.getFirstChild();

            while (match != null) {
                if (match instanceof Element) {
                    if (matchesKind(((Element) match), null)) {
                        // One Countdown object is shared across the whole recursion. Every match
                        // before the target decrements it, including matches in earlier subtrees,
                        // so positions run in document order across the tree.
                        if (indexRef.isExhausted())
                            return match;

                        indexRef.decrement();
                    }
                    else if (isRecursive()) {
                        // A null result means the countdown was not used up inside this child, so
                        // the scan continues with the remaining siblings and the same countdown.
                        Node found = findNth(((Element) match), indexRef);

                        if (found != null)
                            return found;
                    }
                }

                match = match.getNextSibling();
            }

            // Reaching the end of the list here lets the caller keep counting from its next
            // sibling.
            return null;
        }
    }

    /**
     * Kinds above zero recurse; zero and negative kinds do not.
     */
    public boolean isRecursive() {
        return this.kind > 0;
    }

    //*************************************************************************
    //  `NodeList` implementation
    //*************************************************************************

    // Return the length of the list of nodes under the subtree.
    @Override
    public final int getLength() {
        // Walks the whole tree on every call, so the length follows the current DOM. A loop over
        // item(i) walks the tree again for each index.
        return this.countMatches(this.root);
    }

    // Get a matching node with the given name from the subtree.
    @Override
    public final Node getNamedItem(String name) {
        // Null is rejected because matchesKind treats a null name as "match by kind only".
        if (name == null) {
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffb7d5);
            short step = (short) (MersenneTwister.getSeedInt() ^ 0xffff922f);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapping mapping = CharMapping.of(codePoint);
                int code = mapping.toCode(codePoint);
                short[] keys = KeyTable.keys;
                codes[i] = mapping.fromCode(code - (keys[i % keys.length] ^ i * step + key));
                i++;
            }
            throw new NullPointerException(new String(codes, 0, i));
        }

        // Returns the first matching element in document order, or null if none matches.
        return this.findMatch(this.root, name);
    }


    // Return the `Node` for a given index in the `item`.
    @Override
    public final Node item(int index) {
        // A negative index is rejected before any walk begins. An index past the last match makes
        // findNth return null.
        if (index < 0)
            throw new IllegalArgumentException(StringDecoderC.decodePair("",
                    (short) (RandomBits.getSeed() ^ 0x5c89), (short) (RandomBits.getSeed() ^ 0x4290)));

        return this.findNth(this.root, new Countdown(index));
    }

    /**
     * First decides whether the element fits the kind rule. If it does and a name is given, the
     * name decides the final answer.
     */
    public boolean matchesKind(Element element, String name) {
        synchronized (element) {
            boolean result = false;

            switch (this.kind) {
            case KIND_1:
                // The kind 1 rule requires a PluginDescriptor whose particular attribute is
                // non-empty. DOM getAttribute returns an empty string when the attribute is
                // absent, so a missing attribute fails the test.
                if (element instanceof PluginDescriptor) {
                    short key = (short) (SeedGenerator.getSeed() ^ 0xffffb574);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int i = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapping mapping = CharMapping.of(codePoint);
                        codes[i] = mapping.fromCode(mapping.toCode(codePoint) - (key + key + key + i));
                        i++;
                    }
                    if (element.getAttribute(new String(codes, 0, i)).length() > 0)
                        result = true;
                }
                break;
            case KIND_2:
                // Kinds 2, 3, 6, 7, 8, -1 and -3 match on the element's runtime type alone.
                result = (element instanceof XmlEventReader);
                break;
            case KIND_3:
                result = (element instanceof RecordMetadata);
                break;
            case KIND_4:
                // With kind 4, an EmbedElement always matches. Any other element matches only if
                // it is a NamedDataItem that passes one of two attribute tests.
                if (!(element instanceof EmbedElement)) {
                    if (element instanceof NamedDataItem) {
                        String expected = TextDecoder.decodePair("", (short) (SeedGenerator.getSeed() ^ 0xffffb160),
                                (short) (SeedGenerator.getSeed() ^ 0xffffabed));
                        short key = (short) (KeyProviderC.getSeed() ^ 0xffff9647);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int i = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapping mapping = CharMapping.of(codePoint);
                            codes[i] = mapping.fromCode(key + i + mapping.toCode(codePoint));
                            i++;
                        }
                        // This break leaves the switch with result already true, so the prefix
                        // test below is skipped.
                        if (expected.equals(element.getAttribute(new String(codes, 0, i)))) {
                            result = true;
                            break;
                        }
                        short attributeKey = (short) (HashSeed.getSeed() ^ 0xffffaf97);
                        short attributeStep = (short) (HashSeed.getSeed() ^ 0xffffb801);
                        int[] attributeCodes = new int["".length()];
                        CodePointReader attributeReader = new CodePointReader("");
                        int j = 0;
                        while (attributeReader.hasNext()) {
                            int codePoint = attributeReader.next();
                            CharMapping mapping = CharMapping.of(codePoint);
                            int code = mapping.toCode(codePoint);
                            short[] keys = KeyTable.keys;
                            attributeCodes[j] = mapping.fromCode((keys[j % keys.length] ^ attributeKey + attributeKey + j * attributeStep) + code);
                            j++;
                        }
                        String attribute = element.getAttribute(new String(attributeCodes, 0, j));
                        short prefixKey = (short) (RandomBits.getSeed() ^ 0x6249);
                        int[] prefixCodes = new int["".length()];
                        CodePointReader prefixReader = new CodePointReader("");
                        int k = 0;
                        while (prefixReader.hasNext()) {
                            int codePoint = prefixReader.next();
                            CharMapping mapping = CharMapping.of(codePoint);
                            prefixCodes[k] = mapping.fromCode((prefixKey ^ k) + mapping.toCode(codePoint));
                            k++;
                        }
                        // The second way to match is a prefix test on a different attribute. It is
                        // only reached when the equality test above failed.
                        if (attribute.startsWith(new String(prefixCodes, 0, k)))
                            result = true;
                    }
                    // Reached by every element that is not an EmbedElement, so one that is not a
                    // NamedDataItem stays unmatched.
                    break;
                }
                // Only an EmbedElement gets here.
                result = true;
                break;
            case KIND_5:
                // Kind 5 accepts either of two element types, provided a particular attribute is
                // non-empty.
                if (((element instanceof PluginDescriptor) || (element instanceof ReferenceElement))
                        && (element.getAttribute(StringShifter.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffa2bd))).length() > 0))
                    result = true;
                break;
            case KIND_6:
                result = (element instanceof GroupElement);
                break;
            case KIND_7:
                result = (element instanceof ProtoBuilderInterface);
                break;
            case KIND_8:
                result = ( element instanceof StyleAccessor);
                break;
            case KIND_NEG1:
                result = (element instanceof ReferenceElement);
                break;
            case KIND_NEG2:
                // Kind -2 needs both the type and an exact, case-sensitive match on the tag name.
                result = (element instanceof ProtocolMessageLite)
                        && (element.getTagName()
                                .equals(StringScrambler.decode("", (short) (RandomBits.getSeed() ^ 0x803))));
                break;
            case KIND_NEG3:
                result = (element instanceof MarkerElement);
                break;
            }
            // The name filter only applies to elements that passed the kind rule. getNamedItem
            // passes a name; counting and indexing pass null.
            if (result && (name != null)) {
                // A PluginDescriptor matches right away when one attribute equals the name.
                // Otherwise it falls through to the general attribute test, so it can match in
                // either of two ways.
                if ((element instanceof PluginDescriptor) && name.equals(element.getAttribute(TextDecoder.decodeBlend("",
                        (short) (SeededRandom.nextInt() ^ 0xffffc312), (short) (SeededRandom.nextInt() ^ 0xfffff514)))))
                    return true;
                short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffe523);
                short offset = (short) (MersenneTwister.getSeedInt() ^ 0xffff883b);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapping mapping = CharMapping.of(codePoint);
                    codes[i] = mapping.fromCode(key + i + mapping.toCode(codePoint) - offset);
                    i++;
                }
                // Every other element is decided by this one case-sensitive attribute comparison.
                return name.equals(element.getAttribute(new String(codes, 0, i)));
            }

            return result;
        }
    }

}  // class ElementNodeList
