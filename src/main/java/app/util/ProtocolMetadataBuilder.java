/*
 * Builder for ProtocolMetadata, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolMetadataBuilder extends GeneratedMessageLite.Builder<ProtocolMetadata, ProtocolMetadataBuilder> {
    public ProtocolMetadataBuilder() {
        super(ProtocolMetadata.getDefaultInstance());
    }
}
