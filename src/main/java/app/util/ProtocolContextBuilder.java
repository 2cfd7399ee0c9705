/*
 * Builder for ProtocolContext; ProtocolContext.newBuilder() reaches this constructor, which starts
 * from the shared empty default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolContextBuilder extends GeneratedMessageLite.Builder<ProtocolContext, ProtocolContextBuilder> {
    public ProtocolContextBuilder() {
        super(ProtocolContext.getDefaultInstance());
    }
}
