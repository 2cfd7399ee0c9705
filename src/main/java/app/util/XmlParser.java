package app.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

/**
 * The DOM validator's walker: the node it is at, the name of the attribute it read last and the
 * namespace bindings declared so far, names interned in its symbol table. Its namespace tracker
 * falls back on the ancestors of the current node for prefixes the bindings lack.
 */
public class XmlParser {
    /** An attribute's name as the walker reads it. */
    public static class AttributeName {
        public String prefix;
        public String localName;
        public String namespaceUri;
    }

    public final Resolver2 symbolTable;
    public final ParserState2 namespaces;
    public final AttributeName currentAttribute = new AttributeName();
    public Node currentNode;

    public XmlParser(Resolver2 symbolTable) {
        this.symbolTable = symbolTable;
        this.namespaces = new ParserState2(null, symbolTable);
        this.namespaces.reset();
    }

    public static Node getCurrentNode(XmlParser parser) {
        return parser.currentNode;
    }

    /** Reads the attribute's name into the target, its parts interned; no prefix or namespace reads as "" / null. */
    public static void pushAttribute(XmlParser parser, AttributeName target, Attr attr) {
        String prefix = attr.getPrefix();
        String localName = attr.getLocalName();
        String namespaceUri = attr.getNamespaceURI();
        target.prefix = prefix == null ? Constants4.EMPTY : parser.symbolTable.addSymbol(prefix);
        target.localName = localName == null ? Constants4.EMPTY : parser.symbolTable.addSymbol(localName);
        target.namespaceUri = namespaceUri == null || namespaceUri.length() == 0 ? null : parser.symbolTable.addSymbol(namespaceUri);
    }

    public static Resolver2 resolverOf(XmlParser parser) {
        return parser.symbolTable;
    }

    public static ParserState2 getDelegate(XmlParser parser) {
        return parser.namespaces;
    }
}
