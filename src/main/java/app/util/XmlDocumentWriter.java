/*
 * MarkupWriter that serializes DOM nodes and SAX events as element structure and text only:
 * comment and processing-instruction methods write nothing and entityReference returns null. Each
 * element with content pushes a state through enterState, and closeElement pops it with
 * leaveState; text passes through enterContent, which adjusts flags on the current state, before
 * being written. At document level the first element calls openElement, which starts output, sets
 * applyButton and writes the pre-root content. The SAX1 DocumentHandler and SAX2 ContentHandler
 * forms forward to the same methods, wrapping IOException in SAXException.
 */
package app.util;

import java.io.IOException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.AttributeList;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XmlDocumentWriter extends MarkupWriter {
    public XmlDocumentWriter() {
        // The default output format is a DocumentType2 built from constant text, with a null
        // second argument and false.
        super(new DocumentType2(CryptoUtils.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffff969e), (short) (XorShiftState.seedValue() ^ 0xffffbf91)), null, false));
    }

    public void closeElement(String str) throws IOException {
        currentState();
        // The popped state is marked verbose and not secure.
        OptionsHolder state = leaveState();
        state.verbose = true;
        state.secure = false;
        // The line is flushed only when the close brings the writer back to document level.
        if (isDocumentLevel()) {
            redirectDialog.flushLine();
        }
    }

    @Override // app.util.MarkupWriter
    public OptionsHolder enterContent() {
        OptionsHolder bh = currentState();
        // Inside an element, entering content clears secure and verbose on the current state; at
        // document level the flags stay as they are.
        if (!isDocumentLevel()) {
            if (bh.secure) {
                bh.secure = false;
            }
            bh.verbose = false;
        }
        return bh;
    }

    @Override // app.util.MarkupWriter
    public void writeProcessingInstruction(String str, String str2) throws IOException {
    }

    @Override // app.util.MarkupWriter
    public String entityReference(int i) {
        return null;
    }

    @Override // org.xml.sax.ContentHandler
    public void characters(char[] cArr, int i, int i2) throws SAXException {
        try {
            // characters and writeText follow the same steps: enter content, clear compressed and
            // cacheEnabled, then write with both flags true.
            OptionsHolder state = enterContent();
            state.compressed = false;
            state.cacheEnabled = false;
            writeChars(cArr, i, i2, true, true);
        } catch (IOException e) {
            // ContentHandler methods may only throw SAXException, so write failures are wrapped.
            throw new SAXException(e);
        }
    }

    @Override // app.util.MarkupWriter
    public void comment(char[] cArr, int i, int i2) {
    }

    @Override // app.util.MarkupWriter
    public void writeComment(String str) {
    }

    @Override // org.xml.sax.DocumentHandler
    public void endElement(String str) throws SAXException {
        try {
            closeElement(str);
        } catch (IOException e) {
            throw new SAXException(e);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public void endElement(String str, String str2, String str3) throws SAXException {
        // Without a qualified name the local name is used; the namespace URI is not read.
        if (str3 == null) {
            str3 = str2;
        }
        endElement(str3);
    }

    @Override // app.util.MarkupWriter
    public void serializeElement(Element element) throws IOException {
        String tagName = element.getTagName();
        OptionsHolder bh = currentState();
        // An element at document level first opens output, unless applyButton shows it is already
        // open.
        if (isDocumentLevel() && !applyButton) {
            openElement(tagName);
        }
        // The child state inherits the current state's closed flag.
        boolean z = bh.closed;
        // Elements with children get their own state, which closeElement pops after the children
        // are written; childless elements push nothing and, below document level, only mark the
        // current state verbose and not secure.
        if (element.hasChildNodes()) {
            enterState(null, null, tagName, z);
            Node firstChild = element.getFirstChild();
            // Children are visited in document order through getNextSibling, each going back
            // through serializeNode.
            while (true) {
                Node node = firstChild;
                if (node == null) {
                    break;
                }
                serializeNode(node);
                firstChild = node.getNextSibling();
            }
            closeElement(tagName);
            return;
        }
        if (!isDocumentLevel()) {
            bh.verbose = true;
            bh.secure = false;
        }
    }

    public void writeText(String str, boolean z) throws IOException {
        OptionsHolder state = enterContent();
        state.compressed = false;
        state.cacheEnabled = false;
        printText(str, true, true);
    }

    @Override // app.util.MarkupWriter
    public void setOutputFormat(DocumentType2 documentType2) {
        // A null format falls back to a default DocumentType2 before delegating to the superclass.
        if (documentType2 == null) {
            documentType2 = new DocumentType2(StringDecoderC.decode("", (short) (RandomBits.getSeed() ^ 11129), (short) (RandomBits.getSeed() ^ 26803)), null, false);
        }
        super.setOutputFormat(documentType2);
    }

    @Override // app.util.MarkupWriter
    public void serializeNode(Node node) throws IOException {
        short nodeType = node.getNodeType();
        if (nodeType == 1) {
            serializeElement((Element) node);
            return;
        }
        // Document and fragment nodes produce no markup of their own; only their children are
        // serialized.
        if (nodeType == 9 || nodeType == 11) {
            Node firstChild = node.getFirstChild();
            while (true) {
                Node node2 = firstChild;
                if (node2 == null) {
                    return;
                }
                serializeNode(node2);
                firstChild = node2.getNextSibling();
            }
        } else if ((nodeType == 3 && node.getNodeValue() != null) || (nodeType == 4 && node.getNodeValue() != null)) {
            String nodeValue = node.getNodeValue();
            writeText(nodeValue, true);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public void startElement(String str, String str2, String str3, Attributes attributes) throws SAXException {
        if (str3 == null) {
            str3 = str2;
        }
        // The Attributes argument is not passed on; the element is started with a null attribute
        // list.
        startElement(str3, (AttributeList) null);
    }

    @Override // org.xml.sax.DocumentHandler
    public void startElement(String str, AttributeList attributeList) throws SAXException {
        try {
            OptionsHolder bh = currentState();
            if (isDocumentLevel() && !applyButton) {
                openElement(str);
            }
            // Every started element pushes a state that inherits the parent's closed flag, and
            // endElement pops it through closeElement.
            enterState(null, null, str, bh.closed);
        } catch (IOException e) {
            throw new SAXException(e);
        }
    }

    public void openElement(String str) throws IOException {
        // Output is started, then marked as opened, then the content before the root element is
        // written.
        redirectDialog.startOutput();
        applyButton = true;
        writePreRoot();
    }
}
