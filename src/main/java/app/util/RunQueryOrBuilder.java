/*
 * Read access to a message holding an optional Firestore RunQueryRequest and a list of
 * RunQueryResponse entries, with a count and lookup by index.
 */
package app.util;

import com.google.firestore.v1.RunQueryRequest;
import com.google.firestore.v1.RunQueryResponse;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RunQueryOrBuilder extends MessageLiteOrBuilder {
    boolean hasRequest();

    RunQueryRequest getRequest();

    List<RunQueryResponse> getResponsesList();

    int getResponsesCount();

    RunQueryResponse getResponses(int index);
}
