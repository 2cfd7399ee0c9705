/*
 * Read-only accessors shared by a message and its builder: each text field reads both as a String
 * and as its raw ByteString, beside numbers, a mode, a flag and nested details.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageDataOrBuilder extends MessageLiteOrBuilder {
    UnknownFields getDetails();

    String getHost();

    ByteString getHostBytes();

    String getPath();

    ByteString getPathBytes();

    double getScale();

    double getOffset();

    double getThreshold();

    int getCount();

    Mode getMode();

    String getName();

    ByteString getNameBytes();

    boolean isEnabled();

    String getProtocol();

    ByteString getProtocolBytes();
}
