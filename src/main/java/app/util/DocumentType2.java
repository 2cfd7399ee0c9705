package app.util;

import org.apache.xml.serialize.OutputFormat;

/** How a document is written out: output method, encoding and indenting. */
public class DocumentType2 extends OutputFormat {
    public DocumentType2(String method, String encoding, boolean indenting) {
        super(method, encoding, indenting);
    }
}
