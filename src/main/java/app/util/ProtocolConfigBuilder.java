/*
 * Builder for ProtocolConfig; ProtocolConfig.newBuilder() reaches this constructor, which starts
 * from the shared empty default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolConfigBuilder extends GeneratedMessageLite.Builder<ProtocolConfig, ProtocolConfigBuilder> {
    public ProtocolConfigBuilder() {
        super(ProtocolConfig.getDefaultInstance());
    }
}
