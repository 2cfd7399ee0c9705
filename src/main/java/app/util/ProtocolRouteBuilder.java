/*
 * Builder for ProtocolRoute, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolRouteBuilder extends GeneratedMessageLite.Builder<ProtocolRoute, ProtocolRouteBuilder> {
    public ProtocolRouteBuilder() {
        super(ProtocolRoute.getDefaultInstance());
    }
}
