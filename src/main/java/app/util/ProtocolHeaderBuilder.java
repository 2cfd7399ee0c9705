/*
 * Builder for ProtocolHeader, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolHeaderBuilder extends GeneratedMessageLite.Builder<ProtocolHeader, ProtocolHeaderBuilder> {
    public ProtocolHeaderBuilder() {
        super(ProtocolHeader.getDefaultInstance());
    }
}
