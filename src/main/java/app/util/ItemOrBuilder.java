/*
 * Read access to a key and a value string, each also as a ByteString; Item encodes those as UTF-8.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemOrBuilder extends MessageLiteOrBuilder {
    String getKey();

    com.google.protobuf.ByteString getKeyBytes();

    String getValue();

    com.google.protobuf.ByteString getValueBytes();
}
