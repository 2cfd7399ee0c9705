/*
 * Builder for ProtocolFilter; ProtocolFilter.newBuilder() reaches this constructor, which starts
 * from the shared empty default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolFilterBuilder extends GeneratedMessageLite.Builder<ProtocolFilter, ProtocolFilterBuilder> {
    public ProtocolFilterBuilder() {
        super(ProtocolFilter.getDefaultInstance());
    }
}
