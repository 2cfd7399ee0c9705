package app.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.xerces.util.NamespaceSupport;
import org.apache.xerces.xni.NamespaceContext;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The namespace bindings of a schema document: those declared on its root element and the elements
 * around it (a schema embedded in another document), kept through a reset; prefixes and URIs are
 * interned in the parser's symbol table, as xercesImpl's XPath looks them up.
 */
public class ParserState2 extends NamespaceSupport implements StringKeys {
    private final Element root;
    private final Resolver2 symbols;

    public ParserState2(Element root, Resolver2 symbols) {
        this.root = root;
        this.symbols = symbols;
    }

    /** A copy holding the same bindings. */
    public ParserState2(ParserState2 other) {
        super(other);
        this.root = other.root;
        this.symbols = other.symbols;
    }

    /** Clears the bindings, then declares those of the root and of the elements around it, outermost first. */
    @Override
    public void reset() {
        super.reset();
        List<Element> chain = new ArrayList<>();
        for (Node node = root; node != null && node.getNodeType() == Node.ELEMENT_NODE; node = node.getParentNode()) {
            chain.add(0, (Element) node);
        }
        for (Element element : chain) {
            NamedNodeMap attributes = element.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                Attr attr = (Attr) attributes.item(i);
                if (NamespaceContext.XMLNS_URI.equals(attr.getNamespaceURI())) {
                    String prefix = attr.getPrefix() == null ? "" : attr.getLocalName();
                    String uri = attr.getValue();
                    declarePrefix(symbols.addSymbol(prefix), uri.length() == 0 ? null : symbols.addSymbol(uri));
                }
            }
        }
    }

    @Override
    public void clearAll() {
        pushContext();
    }

    @Override
    public void flush() {
        popContext();
    }

    @Override
    public String nameAt(int index) {
        return getDeclaredPrefixAt(index);
    }

    @Override
    public String lookup(String uri) {
        return getPrefix(uri);
    }

    @Override
    public boolean matches(String prefix, String uri) {
        return declarePrefix(prefix, uri);
    }

    @Override
    public Enumeration keys() {
        return getAllPrefixes();
    }

    @Override
    public int size() {
        return getDeclaredPrefixCount();
    }

    /** Whether any context declares the prefix. */
    public boolean hasPrefix(String prefix) {
        return containsPrefix(prefix);
    }

    @Override
    public String valueOf(String prefix) {
        return getURI(prefix);
    }
}
