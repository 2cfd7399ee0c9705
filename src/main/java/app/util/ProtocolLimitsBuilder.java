/*
 * Builder for ProtocolLimits, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolLimitsBuilder extends GeneratedMessageLite.Builder<ProtocolLimits, ProtocolLimitsBuilder> {
    public ProtocolLimitsBuilder() {
        super(ProtocolLimits.getDefaultInstance());
    }
}
