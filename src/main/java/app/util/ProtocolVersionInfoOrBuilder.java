/*
 * Read access shared by ProtocolVersionInfo and its builder: four string fields, each also
 * readable as its UTF-8 bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtocolVersionInfoOrBuilder extends MessageLiteOrBuilder {
    String getPrimaryText();

    ByteString getPrimaryTextBytes();

    String getSecondaryText();

    ByteString getSecondaryTextBytes();

    String getProtocol();

    ByteString getProtocolBytes();

    String getVersion();

    ByteString getVersionBytes();
}
