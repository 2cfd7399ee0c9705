/*
 * Protobuf read view exposing the value as a String and as a raw ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ValueOrBuilder extends MessageLiteOrBuilder {
    String getValue();
    ByteString getValueBytes();
}
