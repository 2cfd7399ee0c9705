/*
 * Read access shared by AccountInfo and its builder: title and summary as strings or raw bytes,
 * and an enabled flag.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AccountInfoOrBuilder extends MessageLiteOrBuilder {
    String getTitle();

    com.google.protobuf.ByteString getTitleBytes();

    String getSummary();

    com.google.protobuf.ByteString getSummaryBytes();

    boolean isEnabled();
}
