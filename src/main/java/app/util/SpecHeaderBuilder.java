/*
 * Builder for SpecHeader, started from its default instance; it adds no setters.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class SpecHeaderBuilder extends GeneratedMessageLite.Builder<SpecHeader, SpecHeaderBuilder> {
    public SpecHeaderBuilder() {
        super(SpecHeader.getDefaultInstance());
    }
}
