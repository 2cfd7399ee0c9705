/*
 * Builds the grammar tables of a no-op handler from a mode passed to the constructor, then ignores
 * every parse callback. Mode 1 keys a namespace entry to the root element and leaves every table
 * empty, except a lexer table taken from the factory that holds the default node. Mode 2 keys the
 * entry to the XML namespace and fills the element table with four typed entries. For any other
 * mode the constructor assigns none of these fields. Afterwards only getResolver returns data (a
 * copy of the namespace entry), while getReader and getParser return null.
 */
package app.util;

import java.util.Vector;

import org.apache.xerces.parsers.SAXParser;

public class ConfigurableHandler extends GrammarBase {
    /**
     * The mode picks which set of fields is filled: 1 and 2 each set the namespace entry and the
     * tables, and any other value returns with them as GrammarBase leaves them.
     */
    public ConfigurableHandler(int mode) {
        XmlFactory factory = XmlFactory.newInstance();

        if (mode == 1) {
            xmlspace = XmlConstants.ROOT_ELEMENT;
            xmlnsspace = new MutableEntry();
            // Both modes put the namespace entry in state 3 before keying it, so the only
            // difference between them here is the key.
            xmlnsspace.state = 3;
            xmlnsspace.setKey(XmlConstants.ROOT_ELEMENT);
            elementMap = new EntryHashTable(1);
            attributeMap = new EntryHashTable(1);
            entityMap = new EntryHashTable(1);
            notationMap = new EntryHashTable(1);
            declarationMap = new EntryHashTable(1);
            processingMap = new EntryHashTable(1);
            // Unlike mode 2, the lexer table comes from the factory instead of a fresh table, and
            // it is seeded with the default node under that node's own name.
            lexerState = factory.getFactory();
            lexerState.put(GrammarBase.DEFAULT_NODE.getName(), GrammarBase.DEFAULT_NODE);
        } else if (mode == 2) {
            xmlspace = XmlConstants.XML_NAMESPACE;
            xmlnsspace = new MutableEntry();
            xmlnsspace.state = 3;
            xmlnsspace.setKey(XmlConstants.XML_NAMESPACE);
            attributeMap = new EntryHashTable(1);
            entityMap = new EntryHashTable(1);
            notationMap = new EntryHashTable(1);
            declarationMap = new EntryHashTable(1);
            processingMap = new EntryHashTable(1);
            // In this mode the lexer table starts empty, and only the element table gets entries
            // below.
            lexerState = new EntryHashTable(1);

            // Initialize elementMap
            elementMap = new EntryHashTable(8);
            String localName;
            String namespace;
            TypeDefinition schemaElement;

            localName = XmlConstants.ATTRIBUTE_NAME;
            namespace = XmlConstants.XML_NAMESPACE;
            short base = (short) (XorShiftState.seedValue() ^ 0xffff9e2d);
            short offset = (short) (XorShiftState.seedValue() ^ 0xffff8fc1);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[count] = codec.encode(base + count + codec.decode(codePoint) - offset);
                count++;
            }
            // The type for the attribute entry is built from the code points gathered by the loop
            // above.
            schemaElement = factory.createSimpleType(new String(codePoints, 0, count));
            elementMap.put(localName, new ConcreteListener(localName, namespace,
                                                            schemaElement, (short) 1));

            localName = XmlConstants.ENTITY_NAME;
            namespace = XmlConstants.XML_NAMESPACE;
            schemaElement = factory.createSimpleType(
                    LegacyUtils.decodeStringKeyed("", (short)(SeedProvider.seedValue() ^ 0xffff8400),
                                                                    (short)(SeedProvider.seedValue() ^ 0xffff9c3c)));
            elementMap.put(localName, new ConcreteListener(localName, namespace,
                                                            schemaElement, (short) 1));

            localName = XmlConstants.NOTATION_NAME;
            namespace = XmlConstants.XML_NAMESPACE;
            // The item type gets its own variable because it is used twice: as the base of the
            // notation entry's restriction and, unchanged, as the element entry's type.
            TypeDefinition item = factory.createSimpleType(
                    LegacyStrings.decodeKeyed("", (short)(XorShiftState.seedValue() ^ 0xffffd8b2),
                                                                    (short)(XorShiftState.seedValue() ^ 0xfffffa92)));
            // The restriction takes item as its base type, so the notation entry's type differs
            // from the element entry's type.
            schemaElement = factory.createRestriction(null, XmlConstants.XML_NAMESPACE,
                                                        (short)0, item, null);
            elementMap.put(localName, new ConcreteListener(localName, namespace,
                                                            schemaElement, (short) 1));

            localName = XmlConstants.ELEMENT_NAME;
            namespace = XmlConstants.XML_NAMESPACE;
            schemaElement = item;  // Reuse the unrestricted type
            elementMap.put(localName, new ConcreteListener(localName, namespace,
                                                            schemaElement, (short) 1));
        }
    }

    /**
     * All parse callbacks from here to onProperty do nothing, so events reaching this handler
     * change none of its tables.
     */
    @Override public void onAttribute(FieldInfo attr) {
    }

    @Override public void onBegin(TypeVisitor typeVisitor, ParserContext context) {
    }

    @Override public void onComment(DocumentTypeNode topic) {
    }

    @Override public void onDeclare(FieldInfo base, FieldInfo newLocator, ParserContext e) {
    }

    @Override public void onElement(ElementDecl type) {
    }

    @Override public void onEntity(ElementInfo ref) {
    }

    @Override public void onList(Vector list) {
    }

    @Override public void onNotation(ConnectionSpec notation) {
    }

    @Override public void onProcessing(LayoutNode pi) {
    }

    @Override
    synchronized public void onProperty(Object schema, String parserName) {
        // No-op
    }

    @Override public ResolverHandle getResolver() {
        // Returns whatever copy() gives for the entry set up by the constructor; with a mode other
        // than 1 or 2 that entry is whatever the base class left.
        return xmlnsspace.copy();
    }

    @Override public ParserReader getReader() {
        // The empty block takes and releases this object's monitor, so the call waits for any
        // thread inside the synchronized onProperty before returning null.
        synchronized (this) {}
        return null;
    }

    @Override public SAXParser getParser() {
        synchronized (this) {}
        return null;
    }

}
