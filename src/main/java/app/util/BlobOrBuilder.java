/*
 * Protobuf read interface for a message with string data and token fields, each also readable as
 * raw ByteString bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BlobOrBuilder extends MessageLiteOrBuilder {
    ByteString getDataBytes();

    ByteString getTokenBytes();

    String getData();

    String getToken();
}
