/*
 * Builder for ProtocolPolicy, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolPolicyBuilder extends GeneratedMessageLite.Builder<ProtocolPolicy, ProtocolPolicyBuilder> {
    public ProtocolPolicyBuilder() {
        super(ProtocolPolicy.getDefaultInstance());
    }
}
