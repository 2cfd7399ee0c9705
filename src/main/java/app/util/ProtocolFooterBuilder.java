/*
 * Lite builder for ProtocolFooter, seeded with the message's shared default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolFooterBuilder extends GeneratedMessageLite.Builder<ProtocolFooter, ProtocolFooterBuilder> {
    public ProtocolFooterBuilder() {
        super(ProtocolFooter.getDefaultInstance());
    }
}
