/*
 * Read access to CreateDocumentRecord's two message fields, request and document, each with a
 * presence check and a getter.
 */
package app.util;

import com.google.firestore.v1.CreateDocumentRequest;
import com.google.firestore.v1.Document;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateDocumentRecordOrBuilder extends MessageLiteOrBuilder {
    boolean hasRequest();

    CreateDocumentRequest getRequest();

    boolean hasDocument();

    Document getDocument();
}
