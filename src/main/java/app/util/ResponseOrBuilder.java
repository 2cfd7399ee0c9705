/*
 * Protobuf read interface for a message that carries a Firestore ListenResponse and a
 * RunQueryResponse, with has methods to test whether each one is set.
 */
package app.util;

import com.google.firestore.v1.ListenResponse;
import com.google.firestore.v1.RunQueryResponse;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResponseOrBuilder extends MessageLiteOrBuilder {
    ListenResponse getListen();

    RunQueryResponse getRunQuery();

    boolean hasListen();

    boolean hasRunQuery();
}
