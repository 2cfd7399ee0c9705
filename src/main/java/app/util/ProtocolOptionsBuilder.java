/*
 * Builder for ProtocolOptions, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolOptionsBuilder extends GeneratedMessageLite.Builder<ProtocolOptions, ProtocolOptionsBuilder> {
    public ProtocolOptionsBuilder() {
        super(ProtocolOptions.getDefaultInstance());
    }
}
