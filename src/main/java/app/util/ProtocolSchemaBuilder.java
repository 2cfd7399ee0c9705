/*
 * Protobuf-lite builder for ProtocolSchema messages, starting from the schema's shared default
 * instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolSchemaBuilder extends GeneratedMessageLite.Builder<ProtocolSchema, ProtocolSchemaBuilder> {
    public ProtocolSchemaBuilder() {
        super(ProtocolSchema.getDefaultInstance());
    }
}
