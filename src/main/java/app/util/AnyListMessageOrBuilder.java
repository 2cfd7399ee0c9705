/*
 * Read-only view of a protobuf message holding a string with its raw UTF-8 bytes, a bytes value,
 * and a repeated list of Any messages offered as a whole list, a count and an indexed getter.
 */
package app.util;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AnyListMessageOrBuilder extends MessageLiteOrBuilder {
    String getStringValue();

    ByteString getStringValueBytes();

    ByteString getBytesValue();

    List<Any> getListValueList();

    int getListValueCount();

    Any getListValue(int index);
}
