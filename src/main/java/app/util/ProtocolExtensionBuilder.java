/*
 * Builder for ProtocolExtension; ProtocolExtension.newBuilder() reaches this constructor, which
 * always starts from the shared empty default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolExtensionBuilder extends GeneratedMessageLite.Builder<ProtocolExtension, ProtocolExtensionBuilder> {
    public ProtocolExtensionBuilder() {
        super(ProtocolExtension.getDefaultInstance());
    }
}
