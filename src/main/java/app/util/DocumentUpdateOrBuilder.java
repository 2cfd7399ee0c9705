/*
 * Read-only view shared by an update-document message and its builder: the request, the document
 * and presence checks.
 */
package app.util;

import com.google.firestore.v1.Document;
import com.google.firestore.v1.UpdateDocumentRequest;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DocumentUpdateOrBuilder extends MessageLiteOrBuilder {

  UpdateDocumentRequest getUpdateRequest();

  boolean hasUpdateMask();

  boolean hasDocument();

  Document getDocument();
}
