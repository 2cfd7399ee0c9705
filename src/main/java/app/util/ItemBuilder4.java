/*
 * Protobuf lite builder for StringPairMessage, starting from its default instance; the Void
 * constructor only delegates.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ItemBuilder4 extends GeneratedMessageLite.Builder<StringPairMessage, ItemBuilder4> {
    public ItemBuilder4() {
        super(StringPairMessage.getDefaultInstance());
    }

    public ItemBuilder4(Void unused) {
        this();
    }

}
