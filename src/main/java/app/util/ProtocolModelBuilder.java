/*
 * Builder for ProtocolModel, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolModelBuilder extends GeneratedMessageLite.Builder<ProtocolModel, ProtocolModelBuilder> {
    public ProtocolModelBuilder() {
        super(ProtocolModel.getDefaultInstance());
    }
}
