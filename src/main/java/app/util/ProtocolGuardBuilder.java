/*
 * Builder for ProtocolGuard, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolGuardBuilder extends GeneratedMessageLite.Builder<ProtocolGuard, ProtocolGuardBuilder> {
    public ProtocolGuardBuilder() {
        super(ProtocolGuard.getDefaultInstance());
    }
}
