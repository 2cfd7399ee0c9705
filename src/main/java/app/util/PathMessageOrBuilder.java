/*
 * Read accessors shared by a protobuf message and its builder: name and path strings, plus the raw
 * bytes of the name and the data.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PathMessageOrBuilder extends MessageLiteOrBuilder {
    ByteString getDataBytes();

    String getName();

    ByteString getNameBytes();

    String getPath();
}
