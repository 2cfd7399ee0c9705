/*
 * Read access to a protobuf message's optional primary and secondary submessages, with presence
 * checks.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SettingsMessageOrBuilder extends MessageLiteOrBuilder {
    MessageInterface getSecondary();

    boolean hasSecondary();

    MessageInterface getPrimary();

    boolean hasPrimary();
}
