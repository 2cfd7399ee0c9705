/*
 * Read-only accessor contract for a protobuf message that pairs a Firestore delete request with an
 * Empty result, with presence checks.
 */
package app.util;

import com.google.firestore.v1.DeleteDocumentRequest;
import com.google.protobuf.Empty;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeleteDocumentOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasName();

  boolean hasRequest();

  Empty getResult();

  DeleteDocumentRequest getRequest();
}
