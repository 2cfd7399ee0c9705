/*
 * Read accessors for a protobuf message that may hold a Firestore RollbackRequest and an Empty,
 * each paired with a has-check.
 */
package app.util;

import com.google.firestore.v1.RollbackRequest;
import com.google.protobuf.Empty;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RollbackRequestOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasRollbackRequest();

  RollbackRequest getRollbackRequest();

  boolean hasEmpty();

  Empty getEmpty();
}
