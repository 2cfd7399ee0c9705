/*
 * Read accessor for a protobuf message's integer target id.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TargetIdOrBuilder extends MessageLiteOrBuilder {
    int getTargetId();
}
