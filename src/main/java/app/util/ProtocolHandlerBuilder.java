/*
 * Builder for ProtocolHandler, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolHandlerBuilder extends GeneratedMessageLite.Builder<ProtocolHandler, ProtocolHandlerBuilder> {
    public ProtocolHandlerBuilder() {
        super(ProtocolHandler.getDefaultInstance());
    }
}
