/*
 * Protobuf read accessors for a message pairing a Firestore commit request with its response, each
 * with a presence check.
 */
package app.util;

import com.google.firestore.v1.CommitRequest;
import com.google.firestore.v1.CommitResponse;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CommitMessageOrBuilder extends MessageLiteOrBuilder {
    boolean hasRequest();

    CommitRequest getRequest();

    boolean hasResponse();

    CommitResponse getResponse();
}
