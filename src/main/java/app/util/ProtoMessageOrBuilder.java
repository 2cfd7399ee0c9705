/*
 * Read-only view of the two boolean fields of ProtoMessage.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {

    boolean hasTotalCount();

    boolean getActive();
}
