/*
 * Read accessors of a protobuf-lite message, shared by the message and its builder: details, name,
 * payload, key, value and type.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DataMessageOrBuilder extends MessageLiteOrBuilder {

    MessageDetails getDetails();

    String getName();

    ByteString getNameBytes();

    ByteString getPayloadBytes();

    ByteString getKeyBytes();

    String getValue();

    String getType();
}
