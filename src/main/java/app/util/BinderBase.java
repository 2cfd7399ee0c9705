package app.util;

import java.io.StringWriter;
import java.util.Enumeration;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xerces.xni.NamespaceContext;
import org.w3c.dom.Element;

/**
 * The base of the schema traversers: the schema handler that finds declarations and reports errors,
 * the attribute checker, the symbol table, and the reading of annotations.
 */
public abstract class BinderBase {
    public final ViewContext declarationResolver;
    public final AttrIndexes attributeChecker;
    public final AttrIndexes attributeReader;
    public final Resolver2 symbolTable;

    public BinderBase(ViewContext context, AttrIndexes attributeChecker) {
        this.declarationResolver = context;
        this.attributeChecker = attributeChecker;
        this.attributeReader = attributeChecker;
        this.symbolTable = context.symbolTable;
    }

    public void reportError(String key, Object[] arguments, Element element) {
        declarationResolver.reportError(key, arguments, element);
    }

    /**
     * An annotation element as text, carrying the namespace bindings of its schema document that it
     * doesn't declare itself, so that it reads the same on its own.
     */
    public AnnotationNode traverseAnnotation(Element annotation, Object[] parentAttributes, boolean isGlobal, ElementState document) {
        Element copy = (Element) annotation.cloneNode(true);
        for (Enumeration prefixes = document.state.getAllPrefixes(); prefixes.hasMoreElements(); ) {
            String prefix = (String) prefixes.nextElement();
            String uri = document.state.getURI(prefix);
            String attribute = prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix;
            if (uri != null && !NamespaceContext.XML_URI.equals(uri) && !NamespaceContext.XMLNS_URI.equals(uri)
                    && !copy.hasAttributeNS(NamespaceContext.XMLNS_URI, prefix.length() == 0 ? "xmlns" : prefix)) {
                copy.setAttributeNS(NamespaceContext.XMLNS_URI, attribute, uri);
            }
        }
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter text = new StringWriter();
            transformer.transform(new DOMSource(copy), new StreamResult(text));
            return new AnnotationNode(text.toString());
        } catch (TransformerException e) {
            return null;
        }
    }

    /** The annotation that an element's attributes from other namespaces stand for. */
    public AnnotationNode traverseSyntheticAnnotation(Element element, String text, Object[] parentAttributes, boolean isGlobal, ElementState document) {
        return new AnnotationNode(text);
    }
}
