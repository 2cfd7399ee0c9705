/*
 * Read access shared by the message and its builder: a request and a response, each with a
 * presence check.
 */
package app.util;

import com.google.firestore.v1.ListenRequest;
import com.google.firestore.v1.ListenResponse;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListenStreamMessageOrBuilder extends MessageLiteOrBuilder {
    boolean hasRequest();

    ListenRequest getRequest();

    boolean hasResponse();

    ListenResponse getResponse();
}
