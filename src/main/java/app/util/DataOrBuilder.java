/*
 * Read access to a protobuf message's string value, as text or raw bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DataOrBuilder extends MessageLiteOrBuilder {
    ByteString getValueBytes();

    String getValue();
}
