/*
 * Read-only view of a message that pairs a ListCollectionIdsRequest with its
 * ListCollectionIdsResponse, where each has-method tells whether that field is set.
 */
package app.util;

import com.google.firestore.v1.ListCollectionIdsRequest;
import com.google.firestore.v1.ListCollectionIdsResponse;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CollectionIdsCallOrBuilder extends
        MessageLiteOrBuilder {

     boolean hasResponse();

     ListCollectionIdsResponse getResponse();

     boolean hasRequest();

     ListCollectionIdsRequest getRequest();
}
