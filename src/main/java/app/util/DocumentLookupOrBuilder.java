/*
 * Read access shared by a protobuf message and its builder: two presence flags, a
 * GetDocumentRequest and a Document.
 */
package app.util;

import com.google.firestore.v1.Document;
import com.google.firestore.v1.GetDocumentRequest;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DocumentLookupOrBuilder extends MessageLiteOrBuilder {
    boolean hasExists();

    GetDocumentRequest getDocumentRequest();

    boolean hasTransaction();

    Document getDocument();
}
