/*
 * A parser source that also supplies an LSInput and new DOM Documents.
 */
package app.util;

import org.w3c.dom.Document;
import org.w3c.dom.ls.LSInput;

public interface DocumentSource extends ParserSource {

	LSInput getInput();

	Document getNewDocument();

}
