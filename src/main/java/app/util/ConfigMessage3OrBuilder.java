/*
 * Read accessors of a protobuf message: its text as a String or as bytes, and two flags.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigMessage3OrBuilder extends MessageLiteOrBuilder {
    String getText();

    ByteString getTextBytes();

    boolean isActive();

    boolean isEnabled();
}
