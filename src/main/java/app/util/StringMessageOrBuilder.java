/*
 * Read accessors for one string value, as text and as ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StringMessageOrBuilder extends MessageLiteOrBuilder {
    String getValue();

    ByteString getValueBytes();
}
