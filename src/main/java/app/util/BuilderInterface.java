/*
 * Protobuf lite builder for MessageInterface; each new builder starts from the message's default
 * instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of {@link MessageInterface}. */
public final class BuilderInterface extends GeneratedMessageLite.Builder<MessageInterface, BuilderInterface> {
    BuilderInterface() {
        super(MessageInterface.getDefaultInstance());
    }
}
