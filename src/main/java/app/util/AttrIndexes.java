package app.util;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;

import org.apache.xerces.impl.xs.SchemaSymbols;
import org.apache.xerces.util.DOMUtil;
import org.apache.xerces.xs.XSConstants;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Reads the attributes of a schema element into an array indexed by the constants below, each value
 * converted to what the traversers use: names and XPaths trimmed, the target namespace interned, a
 * QName resolved in the schema document's namespaces, forms and derivation sets as numbers. The
 * schema element gets its defaults (unqualified forms, empty derivation sets). Arrays come from a
 * pool and go back to it.
 */
public class AttrIndexes {
    public static final int NAME_INDEX = 0;
    /** An identity constraint is identified by its name. */
    public static final int ID_INDEX = NAME_INDEX;
    /** The QName of the key a keyref refers to. */
    public static final int TYPE_INDEX = 1;
    public static final int XPATH_INDEX = 2;
    /** The schema's target namespace. */
    public static final int TEXT = 3;
    /** elementFormDefault: 1 when qualified. */
    public static final int STRICT = 4;
    /** attributeFormDefault: 1 when qualified. */
    public static final int NULLABLE = 5;
    /** blockDefault: derivation flags. */
    public static final int LOW_INDEX = 6;
    /** finalDefault: derivation flags. */
    public static final int HIGH_INDEX = 7;
    private static final int COUNT = 8;

    private static final Hashtable<String, Integer> INDEXES = new Hashtable<>();

    static {
        INDEXES.put(SchemaSymbols.ATT_NAME, NAME_INDEX);
        INDEXES.put(SchemaSymbols.ATT_REFER, TYPE_INDEX);
        INDEXES.put(SchemaSymbols.ATT_XPATH, XPATH_INDEX);
        INDEXES.put(SchemaSymbols.ATT_TARGETNAMESPACE, TEXT);
        INDEXES.put(SchemaSymbols.ATT_ELEMENTFORMDEFAULT, STRICT);
        INDEXES.put(SchemaSymbols.ATT_ATTRIBUTEFORMDEFAULT, NULLABLE);
        INDEXES.put(SchemaSymbols.ATT_BLOCKDEFAULT, LOW_INDEX);
        INDEXES.put(SchemaSymbols.ATT_FINALDEFAULT, HIGH_INDEX);
    }

    private final Resolver2 symbols;
    private final Stack<Object[]> pool = new Stack<>();

    public AttrIndexes(Resolver2 symbols) {
        this.symbols = symbols;
    }

    public Object[] checkAttributes(Element element, boolean isGlobal, ElementState document) {
        Object[] values = pool.isEmpty() ? new Object[COUNT] : pool.pop();
        if (SchemaSymbols.ELT_SCHEMA.equals(DOMUtil.getLocalName(element))) {
            values[STRICT] = new Attribute2(0);
            values[NULLABLE] = new Attribute2(0);
            values[LOW_INDEX] = new Attribute2(0);
            values[HIGH_INDEX] = new Attribute2(0);
        }
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attr = (Attr) attributes.item(i);
            Integer index = attr.getNamespaceURI() == null ? INDEXES.get(DOMUtil.getLocalName(attr)) : null;
            if (index == null) {
                continue;
            }
            String value = attr.getValue().trim();
            switch (index) {
                case TYPE_INDEX:
                    values[index] = qualifiedName(value, document);
                    break;
                case TEXT:
                    values[index] = symbols.addSymbol(value);
                    break;
                case STRICT:
                case NULLABLE:
                    values[index] = new Attribute2(SchemaSymbols.ATTVAL_QUALIFIED.equals(value) ? 1 : 0);
                    break;
                case LOW_INDEX:
                    values[index] = new Attribute2(derivations(value, XSConstants.DERIVATION_EXTENSION
                            | XSConstants.DERIVATION_RESTRICTION | XSConstants.DERIVATION_SUBSTITUTION));
                    break;
                case HIGH_INDEX:
                    values[index] = new Attribute2(derivations(value, XSConstants.DERIVATION_EXTENSION
                            | XSConstants.DERIVATION_RESTRICTION | XSConstants.DERIVATION_LIST | XSConstants.DERIVATION_UNION));
                    break;
                default:
                    values[index] = value;
            }
        }
        return values;
    }

    public Object[] readAttributes(Element element, boolean isGlobal, ElementState document) {
        return checkAttributes(element, isGlobal, document);
    }

    /** Gives an array back to the pool. */
    public void returnAttributes(Object[] values, ElementState document) {
        Arrays.fill(values, null);
        pool.push(values);
    }

    public void releaseAttributes(Object[] values, ElementState document) {
        returnAttributes(values, document);
    }

    public void finish(Object[] values, ElementState document) {
        returnAttributes(values, document);
    }

    public void recycle(Object[] values, ElementState document) {
        returnAttributes(values, document);
    }

    /** prefix:local resolved to its namespace in the document's bindings (no prefix: the default namespace). */
    private Credentials2 qualifiedName(String value, ElementState document) {
        int colon = value.indexOf(':');
        String prefix = symbols.addSymbol(colon < 0 ? "" : value.substring(0, colon));
        String local = symbols.addSymbol(value.substring(colon + 1));
        String uri = document.state.getURI(prefix);
        return new Credentials2(prefix, local, symbols.addSymbol(value), uri);
    }

    /** A list of derivation names, or #all, as the flags among those allowed. */
    private static int derivations(String value, int allowed) {
        if (SchemaSymbols.ATTVAL_POUNDALL.equals(value)) {
            return allowed;
        }
        int flags = 0;
        for (StringTokenizer tokens = new StringTokenizer(value); tokens.hasMoreTokens(); ) {
            String token = tokens.nextToken();
            if (SchemaSymbols.ATTVAL_EXTENSION.equals(token)) {
                flags |= XSConstants.DERIVATION_EXTENSION;
            } else if (SchemaSymbols.ATTVAL_RESTRICTION.equals(token)) {
                flags |= XSConstants.DERIVATION_RESTRICTION;
            } else if (SchemaSymbols.ATTVAL_SUBSTITUTION.equals(token)) {
                flags |= XSConstants.DERIVATION_SUBSTITUTION;
            } else if (SchemaSymbols.ATTVAL_LIST.equals(token)) {
                flags |= XSConstants.DERIVATION_LIST;
            } else if (SchemaSymbols.ATTVAL_UNION.equals(token)) {
                flags |= XSConstants.DERIVATION_UNION;
            }
        }
        return flags & allowed;
    }
}
