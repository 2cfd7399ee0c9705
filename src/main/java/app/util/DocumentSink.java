/*
 * Sets where a document is written, through a Writer or an OutputStream, and its document type,
 * then hands out a DomWriter, a SAX ContentHandler or a legacy DocumentHandler that produces the
 * document.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import org.xml.sax.ContentHandler;
import org.xml.sax.DocumentHandler;

public interface DocumentSink {

   DomWriter getWriter()
   throws IOException;

   void setWriter(Writer writer);

   ContentHandler getContentHandler()
   throws IOException;

   DocumentHandler getDocumentHandler()
   throws IOException;

   void setOutputStream(OutputStream outputStream);

   void setDocumentType(DocumentType2 docType);

}
