/*
 * Read access to one optional message field: a presence check and its value.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder extends MessageLiteOrBuilder {
    boolean hasConfig();

    TextBlockMessage getConfig();
}
