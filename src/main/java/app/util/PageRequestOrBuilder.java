/*
 * Read side of a page request: name, parent, page size and page token, with each string field also
 * readable as bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PageRequestOrBuilder extends MessageLiteOrBuilder {
    java.lang.String getName();

    com.google.protobuf.ByteString getNameBytes();

    java.lang.String getParent();

    com.google.protobuf.ByteString getParentBytes();

    int getPageSize();

    java.lang.String getPageToken();

    com.google.protobuf.ByteString getPageTokenBytes();
}
