/*
 * Keeps an annotation's XML text and replays it on request into a target passed as Object. For
 * levels one and three it parses the text with a namespace-aware DOM builder and imports the
 * element into a node or document. For level two it streams the text through a namespace-aware SAX
 * reader to a content handler. matchesValue returns true once the text is written, and false for
 * any other level or any exception. The code is the XSD annotation constant, and the name, label
 * and parent all come back null.
 */
package app.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xerces.xs.XSConstants;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * A schema annotation kept as the text of its annotation element; it is written out on demand into a
 * DOM element (level one), a SAX content handler (level two) or a DOM document (level three).
 */
public class AnnotationNode implements OptionSpec {
    private final String text;

    public AnnotationNode(String text) {
        this.text = text;
    }

    @Override
    public String getDescription() {
        return text;
    }

    @Override
    public boolean matchesValue(Object target, short level) {
        try {
            if (level == LEVEL_ONE || level == LEVEL_THREE) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Document parsed = factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
                Node parent = (Node) target;
                // At level three the target is itself the document that imports the node; at level
                // one it is the node's owner document. importNode must be called on the document
                // that will own the copy, or appendChild would reject a node from another
                // document.
                Document owner = level == LEVEL_THREE ? (Document) parent : parent.getOwnerDocument();
                parent.appendChild(owner.importNode(parsed.getDocumentElement(), true));
                return true;
            }
            if (level == LEVEL_TWO) {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XMLReader reader = factory.newSAXParser().getXMLReader();
                // The handler receives every parse event directly, so it must be ready for a whole
                // document: start, elements and end.
                reader.setContentHandler((ContentHandler) target);
                reader.parse(new InputSource(new StringReader(text)));
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public short getCode() {
        return XSConstants.ANNOTATION;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public Annotations getParent() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }
}
