/*
 * Read accessors for a protobuf-lite message with string fields type and value, each also
 * available as its UTF-8 bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TypedMessageOrBuilder extends MessageLiteOrBuilder {

    ByteString getTypeBytes();

    String getType();

    ByteString getValueBytes();

    String getValue();
}
