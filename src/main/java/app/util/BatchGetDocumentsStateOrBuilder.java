/*
 * Read access to a protobuf message, or its builder, holding one batch-get request and the
 * responses received for it.
 */
package app.util;

import com.google.firestore.v1.BatchGetDocumentsRequest;
import com.google.firestore.v1.BatchGetDocumentsResponse;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BatchGetDocumentsStateOrBuilder extends MessageLiteOrBuilder {
    boolean hasRequest();

    BatchGetDocumentsRequest getRequest();

    /**
     * The responses in the order they were added.
     */
    List<BatchGetDocumentsResponse> getResponsesList();

    int getResponsesCount();

    BatchGetDocumentsResponse getResponses(int index);
}
