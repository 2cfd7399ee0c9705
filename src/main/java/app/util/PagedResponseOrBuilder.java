/*
 * Read-only view of a paged list message: a list of Page entries with indexed access and a count,
 * plus the next-page token as text or as bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PagedResponseOrBuilder extends
        MessageLiteOrBuilder {

    List<Page>
    getCollectionIdsList();

    Page getCollectionId(int index);

    int getCollectionIdsCount();

    String getNextPageToken();

    ByteString
    getNextPageTokenBytes();
}
