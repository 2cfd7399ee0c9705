/*
 * Builds AnyList protobuf-lite messages, starting from AnyList's default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class GuardBuilder extends GeneratedMessageLite.Builder<AnyList, GuardBuilder> {
    public GuardBuilder() {
        super(AnyList.getDefaultInstance());
    }

    public GuardBuilder(Void unused) {
        this();
    }

}
