/*
 * Builds ResourcePathProto messages with the protobuf lite builder, starting from the default
 * instance. Both constructors start the same way.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ResourceMetadataBuilder extends GeneratedMessageLite.Builder<ResourcePathProto, ResourceMetadataBuilder> {
    public ResourceMetadataBuilder() {
        super(ResourcePathProto.getDefaultInstance());
    }

    public ResourceMetadataBuilder(Void unused) {
        this();
    }

}
