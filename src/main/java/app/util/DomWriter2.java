/*
 * Declares a writer that accepts DOM nodes of several kinds (CDATA sections, comments, document
 * types, processing instructions and text) along with a standalone flag, and that can emit its
 * output into a DOMResult.
 */
package app.util;

import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public interface DomWriter2 extends MessageHandler {
    void setStandalone(boolean standalone);

    void writeCdata(CDATASection cdataSection) throws WrappedException5;

    void writeComment(Comment comment) throws WrappedException5;

    void writeDoctype(DocumentType documentType) throws WrappedException5;

    void writeProcessingInstruction(ProcessingInstruction processingInstruction) throws WrappedException5;

    void writeText(Text characterData) throws WrappedException5;

    void writeTo(DOMResult domResult);
}
