package app.util;

import com.google.firestore.v1.Document;
import com.google.firestore.v1.GetDocumentRequest;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DocumentFetchOrBuilder
    extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Fetch an existing Document.
   * </pre>
   */
  boolean hasDocumentRequest();
  /**
   * <pre>
   * Fetch an existing Document.
   * </pre>
   */
  GetDocumentRequest getDocumentRequest();

  boolean hasDocument();

  Document getDocument();
}
