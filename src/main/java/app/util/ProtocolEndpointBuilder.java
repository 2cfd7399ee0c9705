/*
 * Builder for ProtocolEndpoint; ProtocolEndpoint.newBuilder() reaches this constructor, which
 * starts from the shared empty default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolEndpointBuilder extends GeneratedMessageLite.Builder<ProtocolEndpoint, ProtocolEndpointBuilder> {
    public ProtocolEndpointBuilder() {
        super(ProtocolEndpoint.getDefaultInstance());
    }
}
